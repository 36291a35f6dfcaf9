/*
 * Binds two integers, width and height, to a single view's margins. setHeight stores into value
 * and setWidth into secondValue; each sets its own dirty bit and requests a rebind.
 * executeBindings passes both current values to ViewBindingAdapters.setMargins whenever any bit is
 * set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class IntBinding extends BaseIntBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * The bits are 0x1 width, 0x2 height and 0x4 invalidate-all. The -1 start keeps the binding
     * pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final View view;

    public IntBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, viewsWithIds));
    }

    private IntBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // The single view mapBindings was asked for, which receives the margins.
        this.view = (View) bindings[0];
        this.view.setTag(null);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.width == variableId) {
            // The variable must be a non-null Integer, because a null fails when it is unboxed for
            // the int parameter.
            setWidth((Integer) variable);
        } else if (BindingIds.height == variableId) {
            setHeight((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeight(int value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.height);
        super.requestRebind();
    }

    public void setWidth(int secondValue) {
        this.secondValue = secondValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.width);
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
        int secondValue = this.secondValue;
        int value = this.value;

        // Mask 0x7 covers all three bits, so either setter rebuilds the margins from both values.
        // For example, setHeight(8) then setWidth(16) before a pass leaves 0x3, giving one call of
        // setMargins(view, 8, 16, null, null, null).
        long flag_dirty_2 = (dirtyFlags & 0x7L);
        if (flag_dirty_2 != 0) {

            ViewBindingAdapters.setMargins(this.view, value, secondValue, null, null, null);
        }
    }
}
