/*
 * Wraps two child bindings from included layouts inside a FrameLayout root and has no variables of
 * its own. invalidateAll and hasPendingBindings pass through to both children, and executeBindings
 * only runs the children's pending bindings. Each child is watched as a local field: a change
 * reported with TrackIntegers._all sets bit 0x1 for the ProgressBarBinding or 0x2 for the
 * TrackCardBinding2, which counts as pending work here.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class TrackNoLoadingBinding extends TrackContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Both layouts are included under the root at index 0 and land at indexes 1 and 2 of the
    // bindings array, matching the casts in the constructor.
    sIncludes.setIncludes(0, new String[]{"item_common_track_no_loading", "item_common_track_no"}, new int[]{1, 2}, new int[]{
        TrackResourceIds.item_common_track_no_loading,
        TrackResourceIds.item_common_track_no});
    sViewsWithIds = null;
  }

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public TrackNoLoadingBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root layout plus the two included bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TrackNoLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the two cases handled in onFieldChange.
    super(bindingComponent, root, 2,
        (ProgressBarBinding) bindings[1],
        (TrackCardBinding2) bindings[2]);
    // Registers the child with this binding so that its rebind requests go through this one.
    this.setContainedBinding(titleBinding);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setContainedBinding(actionsBinding);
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
    // The child checks run outside this lock because each child guards its own flags.
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    if (actionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    // Both children are invalidated first, so the single rebind requested here refreshes them as
    // well.
    titleBinding.invalidateAll();
    actionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onLoadingChanged((ProgressBarBinding) object, fieldId);
      case 1:
        return onTrackNoChanged((TrackCardBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(ProgressBarBinding LoadingObj, int fieldId) {
    // Only a whole-object change is handled; any other field id returns false and sets no bit.
    if (fieldId == TrackIntegers._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTrackNoChanged(TrackCardBinding2 TrackNoObj, int fieldId) {
    if (fieldId == TrackIntegers._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read, because each child decides on its own what to
      // rebind.
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs a child's pending bindings now instead of waiting for the child's own
    // scheduled pass.
    ViewDataBinding.executeBindingsOn(this.titleBinding);
    ViewDataBinding.executeBindingsOn(this.actionsBinding);
  }
}
