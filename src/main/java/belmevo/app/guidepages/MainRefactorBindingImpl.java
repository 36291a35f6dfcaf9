/*
 * Concrete binding for the main refactor layout, with no bound variables. The constructor fills a
 * three-slot array with the root and two id-marked views, hands the pager and list to the parent,
 * clears the root tag and schedules a bind. One dirty bit tracks pending work, and executeBindings
 * only clears it.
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

public class MainRefactorBindingImpl extends MainRefactorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The static block runs when the class loads, before any constructor passes this map to
        // mapBindings.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    /**
     * 构造函数
     *
     * @param component component
     * @param view      view
     */
    public MainRefactorBindingImpl(DataBindingComponent component, View view) {
        // The slots are 0 for the root ConstraintLayout, 1 for view_pager (viewPager) and 2 for
        // bottom_view (recyclerView).
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private MainRefactorBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[2], (DisableSwipeViewPager) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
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
            mDirtyFlags = 0;
        }

    }
}
