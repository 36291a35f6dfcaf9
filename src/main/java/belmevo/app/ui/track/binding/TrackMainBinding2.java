/*
 * Binds two booleans, loading and empty, to the refresh layout of a list screen, using one dirty
 * bit each and 0x4 as the full-rebind bit. loading sets the refreshing state and empty sets
 * load-more enabling, both through SmartRefreshBindingAdapters. The RecyclerView has no binding
 * and is located by its id.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.ui.track.page.trackmain.binding.view.TrackMainRefreshLayout;
import belmevo.app.uikit.bindingadapter.SmartRefreshBindingAdapters;

public class TrackMainBinding2 extends TrackMainListBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray
		sViewsWithIds = new SparseIntArray();
	static {
		// Registers the RecyclerView id at index 1, so mapBindings puts that view in bindings[1].
		sViewsWithIds.put(TrackViewIds.recyclerView, 1);
	}

	// dirty bit 0x2L: loading
	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized(this){
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.loading);
		super.requestRebind();
	}
	// dirty bit 0x1L: empty
	@Override
	public void setEmpty(boolean empty) {
		this.empty = empty;
		synchronized(this){
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.empty);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		boolean isEmpty = empty;
		boolean isLoading = loading;
		// With dirtyFlags 0x1 (only setEmpty), 0x1 & 0x6 is 0, so refreshing is left unchanged
		// while 0x1 & 0x5 reapplies load-more; 0x4 triggers both.
		long emptyFlags = 0x5L & dirtyFlags;
		if ((dirtyFlags & 0x6L) != 0L) {
			SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, isLoading);
		}
		if (emptyFlags != 0L) {
			SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, isEmpty);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 alone is enough because both masks include it.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (TrackIntegers.empty == variableId) {
			// Both casts unbox a Boolean, so a null variable throws NullPointerException.
			setEmpty((Boolean) variable);
		}
		else if (TrackIntegers.loading == variableId) {
			setLoading((Boolean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private  long mDirtyFlags = 0xffffffffffffffffL;

	/* dirty bits
		0x1L: empty
		0x2L: loading
		0x4L: invalidate all
	*/

	public TrackMainBinding2(DataBindingComponent bindingComponent, View root) {
		// Two views: the refresh layout at index 0 and the RecyclerView at index 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private TrackMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			, (TrackMainRefreshLayout) bindings[0]
			);
		// Only the refresh layout's tag is cleared; the RecyclerView was found by id instead.
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
