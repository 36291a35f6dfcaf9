/*
 * Binds a layout whose root is an AppBarLayout holding a Toolbar and a TabLayout, and exposes
 * those three views through the AppBarTabsBinding fields. The layout declares no variables, so the
 * dirty-flag cycle tracks only the full-invalidation bit 0x1. The constructor sets that bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import belmevo.app.ui.track.TrackViewIds;

public class AppBarHeaderBinding extends AppBarTabsBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps the toolbar and tab layout ids to slots 1 and 2 of the array that mapBindings fills;
	 * slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(TrackViewIds.toolbar, 1);
		sViewsWithIds.put(TrackViewIds.tabLayout, 2);
	}
	private long dirtyFlags = -1L;

	public AppBarHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings is asked for 3 slots, which is the highest index used (2) plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private AppBarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppBarLayout) bindings[0]
			, (TabLayout) bindings[2]
			, (Toolbar) bindings[1]
			);
		this.appBar.setTag(null);
		setRootTag(root);
		// Sets bit 0x1 so that the first executeBindings pass runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
}
