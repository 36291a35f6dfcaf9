/*
 * Binds two boxed flags, refreshing and refreshEnabled, onto a custom refresh layout that sits
 * with a RecyclerView inside a FrameLayout root. setRefreshing sets bit 0x1 and setRefreshEnabled
 * sets bit 0x2; each stores its value in a superclass field before requesting a rebind.
 * invalidateAll sets 0x4. executeBindings hands the enabled value to the refresh adapter still
 * boxed, and the refreshing value unboxed, with null becoming false.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackRefreshBindingImpl extends TrackListBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no expression of its own, so it is found by its view ID and placed
        // at slot 2; slot 1 is the refresh layout and slot 0 is the root.
        sViewsWithIds.put(belmevo.app.ui.track.TrackViewIds.recyclerView, 2);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public TrackRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private TrackRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (belmevo.app.uikit.widget.refreshview.CustomRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.refreshing == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (TrackIntegers.refreshEnabled == variableId) {
            setRefreshEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefreshEnabled(@Nullable Boolean RefreshEnabled) {
        // The refreshEnabled value is kept in the loadingMore field, which executeBindings reads
        // back as mRefreshEnabled.
        this.loadingMore = RefreshEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.refreshEnabled);
        super.requestRebind();
    }
    public void setRefreshing(@Nullable Boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.refreshing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mRefreshing = this.refreshing;
        java.lang.Boolean mRefreshEnabled = this.loadingMore;
        // This local receives the unboxed refreshing value; it stays false unless bit 0x1 or 0x4
        // is set.
        boolean loadingMore = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null refreshing value into false.
            loadingMore = ViewDataBinding.safeUnbox(mRefreshing);
        }
        // Within one pass the enabled state is applied before the refreshing state. Example: after
        // invalidateAll, with refreshing TRUE and refreshEnabled null, null goes to
        // setRefreshEnabled and then true goes to setRefreshing.
        if ((dirtyFlags & 0x6L) != 0) {
            belmevo.app.uikit.widget.refreshview.CustomRefreshLayout refreshLayout__binding = this.refreshLayout;
            belmevo.app.uikit.bindingadapter.SmartRefreshBindingAdapters.setRefreshEnabled(refreshLayout__binding, mRefreshEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            belmevo.app.uikit.widget.refreshview.CustomRefreshLayout refreshLayout__binding = this.refreshLayout;
            belmevo.app.uikit.bindingadapter.SmartRefreshBindingAdapters.setRefreshing(refreshLayout__binding, loadingMore);
        }
    }
}
