/*
 * Binds an app bar layout that holds a toolbar and a tab layout and has no variables. mapBindings
 * finds the views, the root at index 0 and the toolbar and tabs at 1 and 2 through the id table
 * built in the static block, and they are handed to the AppBarTabsBinding constructor. The dirty
 * mask only records whether a rebind is pending: invalidateAll sets it to 1 and executeBindings
 * clears it without touching any view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import belmevo.app.ui.track.TrackViewIds;

public class TrackAppBarBinding extends AppBarTabsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;


    public TrackAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout has no variables
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TrackViewIds.toolbar, 1);
        sViewsWithIds.put(TrackViewIds.tabLayout, 2);
    }


    private TrackAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (TabLayout) bindings[2], (Toolbar) bindings[1]);


        // Only the root's tag is cleared, because the toolbar and tabs were located by view id
        // rather than by tag.
        appBar.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
