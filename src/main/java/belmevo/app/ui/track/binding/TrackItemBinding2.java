/*
 * Binds a row with a title view, a clickable tinted container, a fixed font text view and a status
 * view, driven by four variables. Each setter writes a base-class field, sets one dirty bit under
 * the lock (enabled 1, setHint 2, setTitle 4, onClick 8), notifies observers and requests a
 * rebind. invalidateAll sets 16, which every mask includes. executeBindings snapshots and clears
 * the flags and updates only views whose mask is dirty. setHint's value reaches the title view and
 * setTitle's value reaches the status view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackItemBinding2 extends TrackActionBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mClickContainer;
    private final LinearLayout mContainer;
    private final TextView mStatusView;
    private final TextView mSubtitleView;
    private final TextView mTitleView;
    private long mDirtyFlags = -1;

    public TrackItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five tagged views fill slots 0 to 4; no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrackItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mClickContainer = (LinearLayout) bindings[2];
        this.mClickContainer.setTag(null);
        this.mSubtitleView = (TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        this.mStatusView = (TextView) bindings[4];
        this.mStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * The last test uses !=, so any id other than the four known ones returns false, while
     * onOptionClick falls into the else and sets the listener. A null for enabled throws when
     * unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackIntegers.enabled == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (TrackIntegers.label == variableId) {
            setHint((String) variable);
        } else if (TrackIntegers.caption == variableId) {
            setTitle((String) variable);
        } else if (TrackIntegers.onOptionClick != variableId) {
            variableSet = false;
        } else {
            setOnClick((OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.enabled);
        super.requestRebind();
    }

    @Override
    public void setOnClick(OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(TrackIntegers.onOptionClick);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        // Stores into mTitle under bit 2 and notifies the label id. executeBindings shows it in
        // the title view.
        this.mTitle = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Stores into mHint under bit 4 and notifies the caption id. executeBindings shows it in
        // the status view.
        this.mHint = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.caption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        int clickContainerColor;
        String hint;
        OnClickListener onClick;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled2 = this.mEnabled;
        String title2 = this.mTitle;
        String hint2 = this.mHint;
        OnClickListener onClick2 = this.mOnClick;
        // Mask 17 is 16 plus the enabled bit, so the tint is recomputed when enabled changes or on
        // a full rebind. Enabled resolves TrackColors.enabledTint and disabled resolves
        // TrackColors.disabledTint, both against the click container. For example,
        // setEnabled(false) alone gives flags 1, so only the tint is updated.
        if ((dirtyFlags & 17) != 0) {
            if ((dirtyFlags & 17) != 0) {
                if (enabled2) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (enabled2) {
                clickContainerColor = ViewDataBinding.getColorFromResource(this.mClickContainer, TrackColors.enabledTint);
                title = title2;
            } else {
                clickContainerColor = ViewDataBinding.getColorFromResource(this.mClickContainer, TrackColors.disabledTint);
                title = title2;
            }
        } else {
            title = title2;
            // This 0 is never applied, because the tint call below checks the same mask 17.
            clickContainerColor = 0;
        }
        if ((dirtyFlags & 20) != 0) {
            hint = hint2;
        } else {
            // This null is never shown, because the status view is set only under the same mask
            // 20, which is 16 plus setTitle's bit 4.
            hint = null;
        }
        if ((dirtyFlags & 24) != 0) {
            onClick = onClick2;
        } else {
            onClick = null;
        }
        // Mask 18 is 16 plus setHint's bit 2.
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }
        if ((dirtyFlags & 17) != 0) {
            ViewBindingAdapters.setTintColor(this.mClickContainer, clickContainerColor);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mClickContainer.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 16) != 0) {
            // No setter raises bit 16, so this fixed font text is applied only on a full rebind.
            TextViewBindingAdapters.setFontText(this.mSubtitleView, "f04c");
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.mStatusView, hint);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
