/*
 * Binds width and height integers to the margins of a spacer view inside a RelativeLayout root.
 * setHeight keeps its value in pageIndex and setWidth keeps its value in pageCount, both inherited
 * from BaseFrameBinding. Each setter sets a dirty bit and requests a rebind, and executeBindings
 * passes the two values to ViewBindingAdapters.setMargins when any bit is set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class SpacingBinding extends BaseFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * The bits are 0x1 width, 0x2 height and 0x4 invalidate-all; -1 keeps the binding pending
     * until the constructor resets it.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final RelativeLayout relativeLayout;
    private final View spacer;

    public SpacingBinding(DataBindingComponent component, View view) {
        // Asks mapBindings for two views: index 0 is the RelativeLayout and index 1 is the spacer.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private SpacingBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.spacer = (View) bindings[1];
        this.spacer.setTag(null);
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
            // The variable is cast to Integer and then unboxed, so a null throws. Ids other than
            // width and height return false and change nothing.
            setWidth((Integer) variable);
        } else if (BindingIds.height == variableId) {
            setHeight((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeight(int height) {
        this.pageIndex = height;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.height);
        super.requestRebind();
    }

    public void setWidth(int width) {
        this.pageCount = width;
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
        int width = this.pageCount;
        // The fields are read after the flags are cleared, so a setter racing with the pass sets
        // its bit again and triggers another pass rather than being dropped.
        int height = this.pageIndex;

        // Any of the three bits rebinds both margins. For example, after setWidth(12) alone the
        // flags are 0x1, 0x1 & 0x7 is nonzero, and setMargins receives the stored height and 12.
        long flag_dirty_2 = (dirtyFlags & 0x7L);
        if (flag_dirty_2 != 0) {

            ViewBindingAdapters.setMargins(this.spacer, height, width, null, null, null);
        }
    }
}
