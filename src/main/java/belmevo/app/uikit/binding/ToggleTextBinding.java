/*
 * Binds a text string and a nullable enabled flag to a layout made of a FrameLayout root, a label
 * TextView and a button view. The text and enabled setters each store the value, set a dirty bit
 * and request a rebind. executeBindings sets the label through TextViewBindingAdapters.setFontText
 * and passes the negated enabled flag as the button's visibility argument.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ToggleTextBinding extends BaseTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * The bits are 0x1 enabled, 0x2 text and 0x8 invalidate-all.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final FrameLayout frame;

    public ToggleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ToggleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Views map by index: 0 frame, 1 label, 2 button. The label and button go to the parent's
        // final fields.
        super(component, view, 0, (TextView) bindings[1], (View) bindings[2]);
        this.label.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.enabled == variableId) {
            // The Boolean is stored boxed, so a null variable is accepted here and treated as
            // false at binding time.
            setEnabled((Boolean) variable);
        } else if (BindingIds.text == variableId) {
            setText((String) variable);
        } else if (BindingIds.iconId == variableId) {
            // iconId is unboxed into an int, so a null variable throws here.
            setIconId((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        String text = this.text;

        // Mask 0x9 means enabled or invalidate-all, and 0xa means text or invalidate-all, so
        // setEnabled alone leaves the label untouched.
        long flag_dirty_1 = (dirtyFlags & 0x9L);
        boolean temp_0 = false;
        // safeUnbox turns a null enabled into false, so null gives temp_0 true, the same as
        // enabled false. Enabled true gives false for the button's visible argument.
        if (flag_dirty_1 != 0) {
            // read !enabled
            temp_0 = !ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapters.setFontText(this.label, text);
        }
        if (flag_dirty_1 != 0) {

            ViewBindingAdapters.setVisible(this.button, null, temp_0);
        }
    }
}
