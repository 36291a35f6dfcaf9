/*
 * Binds a frame layout whose only content is an included search bar binding, kept in the base
 * class's toolbar field. It has no variables, so its work is forwarding invalidation, pending
 * checks and rebinds to that included binding.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.EditTextBinding;

public class SearchContainerBinding extends ToolbarBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // Bit set of included bindings whose views still need to be rebound.
    private long dirtyFlags;

    static {
        // Slot 0 includes view_common_search_bar at binding index 1, which the constructor passes
        // up as the toolbar.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    INCLUDES.setIncludes(
            0,
            new String[]{"view_common_search_bar"},
            new int[]{1},
            new int[]{LayoutIds.VIEW_COMMON_SEARCH_BAR});
    VIEW_IDS = null;
  }

    private final FrameLayout container;

    public SearchContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
            INCLUDES, VIEW_IDS));
    }

    private SearchContainerBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditTextBinding) bindings[1]
        );
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and 0x1 marks a change reported by the search bar.
            // executeBindings reads neither bit, because it always runs the included binding.
            dirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchBarChanged((EditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchBarChanged(EditTextBinding object, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, but stores nothing and schedules no rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
