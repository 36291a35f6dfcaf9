/*
 * Binds a LinearLayout that holds a RecyclerView; the RecyclerView is found by id and handed to
 * RecyclerBinding. No variables are declared, so the binding tracks only the invalidateAll bit
 * 0x1, which the constructor sets and executeBindings clears without touching any view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackViewIds;

public class RecyclerListBinding extends RecyclerBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The RecyclerView fills slot 1 and the root LinearLayout fills slot 0, which gives the 2
		// slots asked of mapBindings.
		sViewsWithIds.put(TrackViewIds.recyclerView, 1);
	}
	// views
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public RecyclerListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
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
		// Clearing the flag is all this pass does, and afterwards hasPendingBindings returns
		// false.
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
}
