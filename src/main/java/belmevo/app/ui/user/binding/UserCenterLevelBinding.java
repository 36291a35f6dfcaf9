/*
 * Binds a level row: a progress bar, a label and a level text. Four variables (progress, max,
 * loading, message) each set one dirty bit and request a rebind: 0x1 progress, 0x2 loading, 0x4
 * message, 0x8 max, plus 0x10 for invalidate-all. executeBindings builds the "progress/max" text
 * and picks primary or secondary colors and progress drawable from the loading flag. It then
 * updates only the views whose bits are set.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.ColorRes;
import belmevo.app.ui.user.UserCodes;

public class UserCenterLevelBinding extends AbstractProgressBinding {

    /**
     * No included layouts and no id-only views. The four slots are found by binding tags: 0 root,
     * 1 progress bar, 2 label, 3 level text.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView levelText;
    private long mDirtyFlags = -1;

    public UserCenterLevelBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserCenterLevelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[3];
        this.levelText.setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask in executeBindings includes, so the next pass refreshes
            // every view.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.PROGRESS == variableId) {
            this.setProgress((Integer) variable);
        } else if (UserCodes.ACTIVE == variableId) {
            this.setLoading((Boolean) variable);
        } else if (UserCodes.TITLE == variableId) {
            this.setMessage((String) variable);
        } else if (UserCodes.MAX == variableId) {
            this.setMax((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        // Sets bit 0x2, which drives both text colors and the progress drawable.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.ACTIVE);
        super.requestRebind();
    }

    @Override
    public void setMax(int maxInt) {
        this.max = maxInt;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.MAX);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progressInt) {
        this.progress = progressInt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.PROGRESS);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = this.progress;
        boolean isLoading = this.loading;
        String message = this.message;
        int max = this.max;
        Drawable colorScheme = null;
        String levelNum;

        // Example: progress 3 and max 10 give "3/10". If none of the bits 0x1, 0x8 or 0x10 are
        // set, levelNum stays null, and the same mask below keeps the text from being written.
        if ((dirtyFlags & 0x19L) != 0) {
            levelNum = progress + "/" + max;
        } else {
            levelNum = null;
        }
        // The color and drawable defaults are only used under mask 0x12, the same condition under
        // which they get assigned.
        int textColorInt2 = 0;
        int progressTintInt;
        long loadingDirtyFlags = dirtyFlags & 0x12L;

        if (loadingDirtyFlags != 0) {
            if (loadingDirtyFlags != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }

            // Loading picks COLOR_PRIMARY for both texts, otherwise COLOR_SECONDARY. Each is
            // resolved through the given view's context.
            progressTintInt = getColorFromResource(label, isLoading ? ColorIds.COLOR_PRIMARY : ColorIds.COLOR_SECONDARY);
            textColorInt2 = getColorFromResource(levelText, isLoading ? ColorIds.COLOR_PRIMARY : ColorIds.COLOR_SECONDARY);
            if (isLoading) {
                // The drawable is loaded through AppCompatResources with the progress bar's
                // context, so it matches the drawable picked for the bar.
                colorScheme = AppCompatResources.getDrawable(progressBar.getContext(), ColorRes.PRIMARY);
            } else {
                colorScheme = AppCompatResources.getDrawable(progressBar.getContext(), ColorRes.SECONDARY);
            }
        } else {
            progressTintInt = 0;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, levelNum);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setLoading(false) sets 0x2. 0x2 & 0x12 is non-zero, so both text colors and
            // the drawable are applied, while the masks for text, max, progress and message all
            // miss.
            this.levelText.setTextColor(textColorInt2);
            this.progressBar.setProgressDrawable(colorScheme);
            this.label.setTextColor(progressTintInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Max is set before progress, because ProgressBar clamps progress to its current max.
            // Setting progress first against an older, smaller max would cut it off.
            this.progressBar.setMax(max);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The message variable is shown in the label view.
            TextViewBindingAdapter.setText(this.label, message);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, there is never a field change to react to.
        return false;
    }
}
