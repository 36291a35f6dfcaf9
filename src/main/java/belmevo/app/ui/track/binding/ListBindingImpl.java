/*
 * Binds a single RecyclerView and turns the boolean visible into a tint color for it. setVisible
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits; on either bit it resolves a color from resources
 * and hands it to setTintColor.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.R;

public class ListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot only, because the RecyclerView is itself the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        // root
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.visible == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.visible);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean visible1 = visible;
        int recyclerViewColorTransparentRecyclerViewColorPrimary = 0;

        // Mask 0x3 covers a visible change (0x1) and a full refresh (0x2); when neither bit is
        // set, the tint stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                    // visible ? @android:color/transparent : @color/primary
                    recyclerViewColorTransparentRecyclerViewColorPrimary = (getColorFromResource(recyclerView, ((visible1) ? (android.R.color.transparent) : (R.color.color_primary))));
        }
        // Update View Attribute 'tintColor' from BindingAdapter
        if ((dirtyFlags & 0x3L) != 0)
        {
            // Example: visible true tints with android.R.color.transparent, and visible false
            // tints with R.color.color_primary.
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setTintColor(recyclerView, recyclerViewColorTransparentRecyclerViewColorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
