/*
 * Hosts the view_common_recyclerview and view_track_carrier_select_search layouts inside a
 * FrameLayout and forwards binding work to them. The constructor hands both included bindings to
 * the base class, links them to this binding and invalidates all three. It declares no variables
 * of its own and only records when an included binding reports a change. executeBindings clears
 * its own flags and runs each child's pending bindings.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.RecyclerBindingBase;

public class TrackSearchPanelBinding extends TrackSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Both layouts are included under the root at slot 0 and occupy slots 1 and 2 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"view_common_recyclerview", "view_track_carrier_select_search"}, new int[]{1, 2}, new int[]{LayoutIds.view_common_recyclerview, TrackResourceIds.view_track_carrier_select_search});
    }

    private final FrameLayout mPanel;
    private long mDirtyFlags = -1;

    public TrackSearchPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TrackSearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observed fields whose changes arrive through
        // onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2, (RecyclerBindingBase) bindings[1], (TrackListBinding7) bindings[2]);
        setContainedBinding(this.mHeader);
        this.mPanel = (FrameLayout) bindings[0];
        this.mPanel.setTag(null);
        setContainedBinding(this.mContent);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeRecyclerBase(RecyclerBindingBase localFieldId, int fieldId) {
        // Only a change reported for the whole included binding (_all) marks this binding dirty;
        // any other field id is ignored and returns false.
        if (fieldId != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSectionContent(TrackListBinding7 localFieldId, int fieldId) {
        if (fieldId != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here; these checks run after the own
        // flags and outside the lock.
        if (this.mHeader.hasPendingBindings()) {
            return true;
        }
        if (this.mContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, above the child-change bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        this.mHeader.invalidateAll();
        this.mContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeRecyclerBase((RecyclerBindingBase) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSectionContent((TrackListBinding7) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs mHeader first and then mContent.
        ViewDataBinding.executeBindingsOn(this.mHeader);
        ViewDataBinding.executeBindingsOn(this.mContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
