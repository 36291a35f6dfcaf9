/*
 * Binds a FrameLayout root that wraps one included layout, whose TrackCardBinding is exposed as
 * carrierSelect. It has no variables of its own, so each rebind clears this binding's dirty flags
 * and then runs the child's pending bindings. Pending-state checks and full invalidations also
 * reach the child, so the pair acts as one unit.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class CarrierSelectFrameBinding extends CarrierSelectBindingBase     {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsWithIds;
    static {
        // Registers the included item_common_select_carrier layout at index 1 of the bindings
        // array, inside the root at index 0; the private constructor reads the child back from
        // index 1.
        includes.setIncludes(0, new String[]{"item_common_select_carrier"}, new int[]{1}, new int[]{TrackResourceIds.item_common_select_carrier});
        viewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 marks a whole-object change reported for local field 0 and bit 0x2 a full
     * invalidation; the initial -1 keeps every bit set until the first pass.
     */
    private long mDirtyFlags = -1;
    public CarrierSelectFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private CarrierSelectFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TrackCardBinding) bindings[1]
            );
        // Links the child to this binding, so the library routes the child's rebind requests
        // through this one.
        setContainedBinding(this.carrierSelect);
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
        // The root itself may be clean while the included card still has work queued, so the child
        // is asked too.
        if (carrierSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        carrierSelect.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCarrierSelectChanged((TrackCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCarrierSelectChanged(TrackCardBinding CarrierSelect, int fieldId) {
        // Only a whole-object notification (_all) sets bit 0x1 and asks for a rebind; any other
        // field id returns false and changes nothing.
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
        // No variable ids are handled here; the method returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock before running the child means a bit set by a
            // later change is kept for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.carrierSelect);
    }
}
