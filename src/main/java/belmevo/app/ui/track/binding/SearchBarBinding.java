/*
 * Wraps a FrameLayout that includes the common search bar layout as a nested EditTextBinding,
 * which the parent class holds as toolbarView. It binds nothing of its own: invalidation, pending
 * checks and executeBindings are all forwarded to the nested binding. A change to the nested
 * binding's searchText property only sets a local bit.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.EditTextBinding;

public class SearchBarBinding extends ToolbarTrackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The included layout's root fills binding slot 1 under the view at slot 0, and
        // IncludedLayouts is sized 2 to match the slot count given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"view_common_search_bar"}, new int[]{1}, new int[]{LayoutIds.view_common_search_bar});
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private long mDirtyFlags;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which onFieldChange maps
        // to the nested binding.
        super(bindingComponent, root, 1
                , (EditTextBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // setContainedBinding links the nested binding to this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and returns true without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarView);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((EditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EditTextBinding model, int fieldId) {
        switch (fieldId) {
        case TrackIntegers.searchText: {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            // Returning true reports the change as handled, so a rebind is scheduled.
            return true;
        }
        }
        return false;
    }

}
