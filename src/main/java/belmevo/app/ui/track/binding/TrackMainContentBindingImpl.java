/*
 * Binds a FrameLayout holding a divider and two included layouts, a loading item and a normal
 * item, each with its own child binding. setLoading stores the flag and sets bit 0x4.
 * executeBindings passes the flag to the divider's visibility adapter, then runs any pending
 * bindings of both children. Changes in the children arrive through onFieldChange as local fields
 * 0 and 1 and set bits 0x1 and 0x2; bit 0x8 is a full invalidate.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackMainContentBindingImpl extends TrackMainContentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final FrameLayout frame;
	private final View divider;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// Both layouts are included under view index 0 and land at binding indices 2 and 3, which
		// the constructor casts to ItemProgressBinding and TrackDetailBaseBinding.
		sIncludes.setIncludes(0,
				new String[]{"item_track_main_loading", "item_track_main_normal"},
				new int[]{2, 3},
				new int[]{TrackResourceIds.item_track_main_loading, TrackResourceIds.item_track_main_normal});
		sViewsWithIds = null;
	}

	public TrackMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending child bindings count as well, so a rebind is reported as needed even when only
		// an included layout changed.
		if (loadingItem.hasPendingBindings()) {
			return true;
		}
		if (normalItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8L;
		}
		// Also invalidates both children, so a full invalidate rewrites the included layouts and
		// not only the divider.
		loadingItem.invalidateAll();
		normalItem.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeLoadingItem((ItemProgressBinding)object, fieldId);
			case 1:
				return onChangeNormalItem((TrackDetailBaseBinding)object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (TrackIntegers.loading == variableId) {
			// A null Boolean throws when it is unboxed for setLoading.
			setLoading((Boolean)variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setLoading(boolean variable) {
		this.loading = variable;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.loading);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final boolean loading = this.loading;
		if ((dirtyFlags & 0xcL) != 0L) {
			// Mask 0xc covers setLoading and a full invalidate. The flag goes in as the second
			// argument, with null as the third.
			ViewBindingAdapters.setVisible(this.divider, loading, null);
		}
		// Runs whatever this binding's own bits are, so the children's pending changes are flushed
		// every time this binding executes.
		ViewDataBinding.executeBindingsOn(this.loadingItem);
		ViewDataBinding.executeBindingsOn(this.normalItem);
	}

	private boolean onChangeLoadingItem(ItemProgressBinding LoadingItem, int fieldId) {
		// Only the whole-binding change id TrackIntegers._all is accepted; any other field id
		// returns false.
		if (fieldId == TrackIntegers._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeNormalItem(TrackDetailBaseBinding NormalItem, int fieldId) {
		if (fieldId == TrackIntegers._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private TrackMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 2 gives the two children slots 0 and 1, which onFieldChange
		// switches on.
		super(bindingComponent, root, 2
				, (ItemProgressBinding) bindings[2]
				, (TrackDetailBaseBinding) bindings[3]
		);
		// Links the included binding to this one as its container.
		setContainedBinding(this.loadingItem);
		this.frame = (FrameLayout) bindings[0];
		this.frame.setTag(null);
		this.divider = (View) bindings[1];
		this.divider.setTag(null);
		setContainedBinding(this.normalItem);
		setRootTag(root);
		invalidateAll();
	}

}
