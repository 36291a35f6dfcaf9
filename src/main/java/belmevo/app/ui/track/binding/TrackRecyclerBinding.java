/*
 * Binds a frame layout around a RecyclerView whose visibility is driven by a single boolean.
 * setExpanded, reached directly or through setVariable with the expanded id, stores the value in
 * the inherited loading field, sets bit 0x1 and schedules a rebind. executeBindings then passes
 * that value as the third argument of ViewBindingAdapters.setVisible for the list. No observables
 * are tracked, so onFieldChange always reports no change.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackRecyclerBinding extends TrackListBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final FrameLayout frameLayout;

  /**
   * 0x1 marks the expanded value and 0x2 a full refresh.
   */
  private long dirtyFlags = -1L;

  public TrackRecyclerBinding(DataBindingComponent component, View view) {
    // 2 slots: the frame layout root and the RecyclerView.
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }

  private TrackRecyclerBinding(DataBindingComponent component, View view, Object[] bindings
  ) {
    // The RecyclerView is handed to the parent, which keeps it as list.
    super(component, view, 0
        , (RecyclerView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.list.setTag(null);
    setRootTag(view);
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
    synchronized (this) {
      // 0x2 falls inside the 0x3 mask used by executeBindings, so the first pass applies the
      // visibility.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (TrackIntegers.expanded == variableId) {
      // The Boolean is unboxed for setExpanded, so null cannot be passed this way.
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setExpanded(boolean expanded) {
    this.loading = expanded;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.expanded);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and cleared under the lock; a setter that runs during this pass leaves its bit for the
    // next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean expanded = this.loading;
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, setExpanded(false) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so
      // setVisible(list, null, false) runs.
      ViewBindingAdapters.setVisible(this.list, null, expanded);
    }
  }
}
