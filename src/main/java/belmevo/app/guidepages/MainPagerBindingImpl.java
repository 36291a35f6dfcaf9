/*
 * Binds a pager page layout that has no variables. The root ConstraintLayout is found by tag,
 * while the pager and bottom list are found by id and stored in the parent's fields. Dirty state
 * is a single bit that invalidateAll sets and executeBindings clears without updating any view.
 */
package belmevo.app.guidepages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public class MainPagerBindingImpl extends RecyclerPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to array slots: view_pager goes to slot 1 (viewPager), bottom_view to slot 2
        // (recyclerView), and slot 0 holds the root.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
    }

    public MainPagerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private MainPagerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[2], (DisableSwipeViewPager) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and every id returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clearing the flag happens here, so hasPendingBindings turns false after the
            // first pass.
            mDirtyFlags = 0;
        }

    }
}
