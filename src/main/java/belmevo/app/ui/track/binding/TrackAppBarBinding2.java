/*
 * Binds an app bar layout that holds a toolbar and a tab layout, exposing them as typed fields and
 * taking no variables. The public constructor maps three views from the root and hands them to the
 * base. It then requests a first pass. Since nothing is bound, executeBindings only clears the
 * dirty mask, so a pass always leaves the binding with no pending work.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import belmevo.app.ui.track.TrackViewIds;

public class TrackAppBarBinding2 extends AppBarTabsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id, not by binding tag. The value is their slot in the array that
        // mapBindings returns: toolbar lands at 1 and tabs at 2, while the root takes slot 0.
        sViewsWithIds.put(TrackViewIds.TOOLBAR, 1);
        sViewsWithIds.put(TrackViewIds.TAB_LAYOUT, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the single
     * full-rebind bit 0x1, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public TrackAppBarBinding2(DataBindingComponent component, View root) {
        // Three slots: the root plus the two id-mapped views, with no included layouts.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private TrackAppBarBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
        // appBar
                ,(AppBarLayout) bindings[0]
        // tabs
                ,(TabLayout) bindings[2]
        // toolbar
                ,(Toolbar) bindings[1]
        );
        // Clears the tag that mapBindings used to locate the root view.
        this.appBar.setTag(null);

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
