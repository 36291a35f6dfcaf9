/*
 * Binds a status row with no observable fields: an icon, two text views, a flow group and an extra
 * label, all driven by plain setters. Each setter stores a value, sets one dirtyFlags bit and
 * requests a rebind. executeBindings snapshots and clears the bits and refreshes only the views
 * tied to the set bits. setChecked writes the selected field, which picks the value text color,
 * and setSelected writes the checked field, which decides what the flow and the extra label get
 * from setVisible. The label doubles as the icon's content description.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.UserCodes;

public class StatusItemBinding extends ActionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes or id-only views. The six slots are the root at 0, the icon at 1,
        // the two text views at 2 and 3, the flow at 4 and the extra label at 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout root;
    private final Flow flow;
    private final TextView label3;
    /**
     * Bit meanings: 0x1 is description, 0x2 is hint, 0x4 is setChecked, 0x8 is count, 0x10 is
     * label, 0x20 is setSelected, 0x40 is click listener and 0x80 is full invalidation.
     */
    private long dirtyFlags = -1;

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are declared, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.flow = (Flow) bindings[4];
        this.flow.setTag(null);
        this.label3 = (TextView) bindings[5];
        this.label3.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the app bar bindings, there is no child binding to invalidate; only the own
            // bits are reset to 0x80.
            dirtyFlags = 128;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters as follows: actionText sets the hint and icon sets the count. checked
        // and selected are unboxed from Boolean, so null for either throws NullPointerException.
        if (UserCodes.actionText == variableId) {
            setHint((String) variable);
        }
        else if (UserCodes.description == variableId) {
            setDescription((String) variable);
        }
        else if (UserCodes.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (UserCodes.icon == variableId) {
            setCount((Integer) variable);
        }
        else if (UserCodes.label == variableId) {
            setLabel((String) variable);
        }
        else if (UserCodes.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (UserCodes.actionClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.actionText);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        // Stored in the selected field, which executeBindings reads for the value text color.
        this.selected = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.checked);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        // Stored in the checked field, which executeBindings reads for the flow and extra label.
        this.checked = selected;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.selected);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.icon);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.label);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.actionClickListener);
        super.requestRebind();
    }
    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the bits under the lock, so a setter called mid-pass raises its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String description = this.description;
        java.lang.String hint = this.hint;
        boolean selected = this.selected;
        java.lang.Integer count = this.count;
        int countViewColorChecked = 0;
        java.lang.String label = this.label;
        boolean checked = this.checked;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean invisible = false;

        // 0x84 is setChecked or full invalidation. For example, setVariable(UserCodes.checked,
        // true) stores selected = true and sets 0x4, so the value text takes
        // ColorIds.textSelected. The 0x200 and 0x100 bits only mark the branch in the local copy.
        if (((dirtyFlags & 0x84L) != 0)) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    countViewColorChecked = getColorFromResource(valueView, selected ? ColorIds.textSelected : ColorIds.textUnselected);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                    // invisible is the opposite of checked, so the flow and the extra label always
                    // receive opposite values from one snapshot.
                    invisible = !checked;
        }

        // 0x88 means the integer given as count goes to setImageRes for the icon.
        if ((dirtyFlags & 0x88L) != 0) {

            ImageViewBindingAdapters.setImageRes(this.iconView, count);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The content description is set only when the build SDK check passes, while the value
            // text is set either way.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(label);
            }
            TextViewBindingAdapter.setText(this.valueView, label);
        }
        // Both visibility calls share mask 0xa0, so setSelected or full invalidation refreshes
        // them together.
        if ((dirtyFlags & 0xa0L) != 0) {

                ViewBindingAdapters.setVisible(this.flow, null, invisible);
                ViewBindingAdapters.setVisible(this.label3, null, checked);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                this.valueView.setTextColor(countViewColorChecked);
        }
        // The hint fills the extra label, under 0x82.
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.label3, hint);
        }
        // The click listener is attached to the title view, not to the root.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.titleView.setOnClickListener(clickListener);
        }
        // The description fills the title view, under 0x81.
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, description);
        }
    }
}
