/*
 * Binds a list row of four text views inside a clickable container. The row takes a title, a
 * label, and two flags, active and selected, that drive visibility and text color. Each setter
 * stores its value, marks one bit and requests a rebind. executeBindings clears the bits under the
 * lock and updates only the views tied to a set bit or to the full-refresh bit 0x20. No
 * observables are registered, so onFieldChange never reports a change.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class InfoItemBinding extends MultiTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    // Bit set of variables whose views still need to be rebound.
    private long dirtyFlags;

    private final ConstraintLayout container;

    public InfoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
            INCLUDES, VIEW_IDS));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Zero local fields; the four labels come from binding indices 1 to 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.dirtyFlags = -1;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-refresh bit, which is part of every mask in executeBindings.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Boolean values are unboxed on the way to setActive and setSelected, so a null value
        // throws NullPointerException.
        boolean variableSet = true;
        if (UserCodes.TITLE == variableId) {
            setTitle((String) variable);
        } else if (UserCodes.ACTIVE == variableId) {
            setActive((Boolean) variable);
        } else if (UserCodes.LABEL == variableId) {
            setLabel((String) variable);
        } else if (UserCodes.CLICK_LISTENER == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.SELECTED == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActive(boolean active) {
        // Under bit 0x2, active picks the color of fourthLabel and the visibility flag passed for
        // secondLabel.
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.ACTIVE);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Under bit 0x8, the listener is attached to the whole container.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Under bit 0x10, the visibility flag for thirdLabel is the inverse of this value.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.SELECTED);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        // LABEL is kept in firstText under bit 0x4 and is shown in fourthLabel.
        this.firstText = label;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.LABEL);
        super.requestRebind();
    }

    public void setTitle(String title) {
        // TITLE is kept in secondText under bit 0x1 and is shown in firstLabel.
        this.secondText = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.secondText;
        final boolean active = this.active;
        int fourthCompatLabelColor = 0;
        java.lang.String label = this.firstText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        final boolean selected = this.selected;
        boolean selectedViewGONEViewVISIBLE = false;
        // The color is resolved only when active changed or on a full refresh; otherwise
        // fourthCompatLabelColor stays 0 and is not applied.
        long dirtyFlagsOrActive = dirtyFlags & 0x22L;
        if (dirtyFlagsOrActive != 0) {
            if(dirtyFlagsOrActive != 0) {
                if (active) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The color id is resolved against the context of fourthLabel.
            fourthCompatLabelColor = getColorFromResource(this.fourthLabel, active ? ColorIds.COLOR_ACTIVE : ColorIds.COLOR_INACTIVE);
        }
        // 0x24 tracks the label bit, 0x28 the click listener bit and 0x30 the selected bit, each
        // together with the full-refresh bit.
        long dirtyFlagsOrSelected = dirtyFlags & 0x24L;
        long dirtyFlagsOrFirstText = dirtyFlags & 0x28L;
        long dirtyFlagsOrClickListener = dirtyFlags & 0x30L;
        if(dirtyFlagsOrClickListener != 0) {
            // For example, setSelected(true) marks only 0x10. The 0x30 test passes and thirdLabel
            // gets false, while the 0x21, 0x22, 0x24 and 0x28 tests fail and the other views keep
            // their state.
            selectedViewGONEViewVISIBLE = !selected;
        }
        if (dirtyFlagsOrFirstText != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The font text is a fixed string, so it is set only on a full refresh.
            TextViewBindingAdapters.setFontText(this.secondLabel, "f602");
        }
        // Because dirtyFlagsOrActive is a subset of dirtyFlags, this holds exactly when active
        // changed or on a full refresh; the color applied here was computed above.
        if ((dirtyFlagsOrActive & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.secondLabel, null, active);
            this.fourthLabel.setTextColor(fourthCompatLabelColor);
        }
        if (dirtyFlagsOrClickListener != 0) {
            ViewBindingAdapters.setVisible(this.thirdLabel, null, selectedViewGONEViewVISIBLE);
        }
        if (dirtyFlagsOrSelected != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, label);
        }
    }
}
