/*
 * Binds a FrameLayout root around one included filter-content layout, exposed through the
 * inherited content field as a TrackActionsBinding. With no variables of its own, each rebind
 * clears its flags and then runs the child's pending bindings. Pending-state checks and full
 * invalidations also pass through to the child.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class TrackMainFilterFrameBinding extends IconRowBaseBinding     {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsWithIds;
    static {
        // Declares the included item_track_main_filter_content layout at index 1 of the bindings
        // array, with the frame root at index 0.
        includes.setIncludes(0, new String[]{"item_track_main_filter_content"}, new int[]{1}, new int[]{TrackResourceIds.item_track_main_filter_content});
        viewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 is a whole-object change reported for local field 0, bit 0x2 a full invalidation;
     * the initial -1 leaves everything dirty until the first pass.
     */
    private long mDirtyFlags = -1;
    public TrackMainFilterFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TrackMainFilterFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (belmevo.app.ui.track.binding.TrackActionsBinding) bindings[1]
            );
        // Links the included binding to this one, so the library routes the child's rebind
        // requests through this binding.
        setContainedBinding(this.content);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Work still queued in the included content counts as pending even when this binding's own
        // flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding fully dirty and also invalidates the child, so a single pass
                // refreshes both.
                mDirtyFlags = 2;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilterContentChanged((TrackActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFilterContentChanged(TrackActionsBinding FilterContent, int fieldId) {
        // Only an _all notification sets bit 0x1; other field ids return false and request
        // nothing.
        if (fieldId == TrackIntegers._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding defines no variable ids; any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing first, under the lock, keeps a bit set by a concurrent change for the next
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.content);
    }
}
