/*
 * Binds a screen layout that has no variables of its own. It holds a toolbar and a bottom
 * navigation as nested bindings, plus a RecyclerView found by id. Pending checks, invalidation and
 * binding passes are each forwarded to both nested bindings. The static block tells mapBindings
 * which layouts are included at which slots.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.binding.BaseContentBinding;

public class ItemRecyclerBindingImpl extends ItemRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final BaseContentBinding bottomNavigationBinding;

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or either nested binding has dirty state.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomNavigationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; bit 1 comes only from toolbar changes through
            // onChangeToolbar.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        bottomNavigationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i != 0) {
            return false;
        }
        // Slot 0 holds the toolbar binding (one local field in the constructor), so a change
        // reported by it marks bit 1.
        return onChangeToolbar((UserCenterTitleBaseBinding) obj, fieldId);
    }

    private boolean onChangeToolbar(UserCenterTitleBaseBinding userCenterTitleBaseBinding, int i) {
        if (i != belmevo.app.ui.user.UserCodes.CODE_ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them, because this layout has no expressions of its
            // own. executeBindingsOn runs each nested binding's pending pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.bottomNavigationBinding);
    }

    public ItemRecyclerBindingImpl(DataBindingComponent component, View view) {
        // Five slots are mapped: the root at 0, the coordinator at 1, the toolbar binding at 2,
        // the bottom navigation binding at 3 and the RecyclerView at 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemRecyclerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (RecyclerView) bindings[4], (UserCenterTitleBaseBinding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.bottomNavigationBinding = (BaseContentBinding) bindings[3];
        // Makes each nested binding part of this one, so the nested binding's rebind requests are
        // handled by this binding's pass.
        setContainedBinding(this.bottomNavigationBinding);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Sized for the five slots. Index 0 (the root) includes the toolbar at slot 2 and index 1
        // (the coordinator) includes the bottom navigation at slot 3, matching the casts in the
        // constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar_user_center"}, new int[]{2}, new int[]{LayoutIds.TOOLBAR_USER_CENTER});
        includedLayouts.setIncludes(1, new String[]{"view_common_bottom_navigation"}, new int[]{3}, new int[]{belmevo.app.uikit.LayoutIds.VIEW_COMMON_BOTTOM_NAVIGATION});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The RecyclerView has no binding tag, so it is found by its view id and stored at slot 4.
        sparseIntArray.put(ViewIds.RECYCLER_VIEW, 4);
    }
}
