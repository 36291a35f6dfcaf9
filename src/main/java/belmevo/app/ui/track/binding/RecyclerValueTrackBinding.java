/*
 * Binds a loading flag to the visibility of a RecyclerView that is also the layout's root.
 * setLoading stores the flag, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and passes the flag to
 * ViewBindingAdapters.setVisible when either bit is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class RecyclerValueTrackBinding extends RecyclerTrackBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1;

  public RecyclerValueTrackBinding(DataBindingComponent bindingComponent, View root) {
    // One slot: the root RecyclerView at index 0, found by its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerValueTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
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
    synchronized (this) {
      // Full-refresh bit; mask 0x3 in executeBindings matches it together with the loading bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (TrackIntegers.loading == variableId) {
      // The value is cast to Boolean and unboxed, so null throws NullPointerException and a
      // non-Boolean throws ClassCastException.
      setLoading((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.loading);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Reading and clearing in one lock keeps a setLoading call made during the bind pending for
      // the next pass.
      this.dirtyFlags = 0;
    }
    boolean loading = this.mLoading;
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.setVisible(this.recyclerView, null, loading);
    }
  }
}
