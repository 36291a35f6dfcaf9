/*
 * Binds a clickable row with a first text, a third text, and a second text whose visibility
 * follows a nullable enabled flag. Each setter records its value, sets one dirty bit and requests
 * a rebind: bit 1 for title, 2 for enabled, 4 for subtitle and 8 for the click listener.
 * invalidateAll sets 0x10, which every mask in executeBindings includes, so the first pass writes
 * all views. executeBindings snapshots and clears the bits under the lock, then updates only the
 * views whose mask matches.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class UserDetailBinding extends UserCaptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // No view is looked up by id, so the four slots hold only the root and the three bound
        // texts.
        sViewsWithIds = null;
    }

    public UserDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. The constructor's call replaces the -1 start value
            // of dirtyFlags.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (UserCodes.TITLE == variableId) {
            setTitle((String) variable);
            return true;
        } else if (UserCodes.ENABLED == variableId) {
            setEnabled((Boolean) variable);
            return true;
        } else if (UserCodes.SUBTITLE == variableId) {
            setSubtitle((String) variable);
            return true;
        } else if (UserCodes.ITEM_CLICK_LISTENER == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            // The value passed here reaches firstText, because executeBindings writes it when mask
            // 0x11 (bit 1 or a full rebind) matches.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(UserCodes.ITEM_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(UserCodes.ENABLED);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            // The value passed here reaches thirdText, through mask 0x14 (bit 4 or a full rebind).
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(UserCodes.SUBTITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean enabledValue;
        int enabledIsNull;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String firstValue = this.subtitle;
        Boolean enabled = this.enabled;
        String thirdValue = this.title;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 0x12 means enabled changed or a full rebind. When it matches, bit 0x40 (enabled is
        // null) or 0x20 (enabled is non-null) is added to the local copy only, so that the
        // unboxing below is guarded.
        long enabledChanged = 0x12L & dirty;
        if (enabledChanged != 0L) {
            enabledIsNull = enabled == null ? 1 : 0;
            if (enabledChanged != 0L) {
                if (enabledIsNull != 0) {
                    dirty |= 0x40L;
                } else {
                    dirty |= 0x20L;
                }
            }
        } else {
            enabledIsNull = 0;
        }
        long subtitleChanged = 0x14L & dirty;
        long listenerChanged = 0x18L & dirty;
        // enabledValue is true only when enabled is non-null and true. For example, enabled =
        // false sets 0x20, so enabledValue is false and enabledIsNull is 0, giving secondVisible
        // true. With enabled = null, 0x40 is set, enabledIsNull is 1 and secondVisible is false.
        enabledValue = (0x20L & dirty) != 0L && ViewDataBinding.safeUnbox(enabled);
        // The second text is visible only when enabled is set and false.
        boolean secondVisible = (0x12L & dirty) != 0L && !(enabledIsNull != 0 || enabledValue);
        if (listenerChanged != 0L) {
            // The listener goes on the root layout, so a tap anywhere on the row reaches it. A
            // null listener removes it.
            this.root.setOnClickListener(onClickListener);
        }
        if ((0x11L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, firstValue);
        }
        if ((0x10L & dirty) != 0L) {
            // This fixed string is written only on a full rebind, since no variable feeds it.
            TextViewBindingAdapters.setFontText(this.secondText, "f602");
        }
        if ((0x12L & dirty) != 0L) {
            // Visibility is recomputed whenever enabled changes or a full rebind runs, and at no
            // other time.
            ViewBindingAdapters.setVisible(this.secondText, null, secondVisible);
        }
        if (subtitleChanged != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, thirdValue);
        }
    }

    private UserDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order: firstText comes from slot 2, secondText from slot 3
        // and thirdText from slot 1.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.setRootTag(view);
        // invalidateAll replaces the -1 start value with 0x10 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }
}
