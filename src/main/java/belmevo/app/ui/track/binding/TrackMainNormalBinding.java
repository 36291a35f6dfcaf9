/*
 * Binds a frame layout holding a content view whose visibility follows a checked flag, plus an
 * included detail binding kept in mViewModel. setChecked, reached directly or through setVariable,
 * stores the flag, sets bit 0x2 and schedules a rebind. executeBindings applies the visibility
 * through ViewBindingAdapters.setVisible when that bit or the full-refresh bit 0x4 is set, then
 * runs the included binding's pending work. Changes to the included binding itself are observed in
 * local field 0 and set bit 0x1.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackMainNormalBinding extends TrackSwitchBaseBinding {
  // views
  private final View contentView;

  /**
   * Bits: 0x1 included binding changed, 0x2 checked, 0x4 full refresh.
   */
  private long dirtyFlags = -1L;

  private final FrameLayout frameLayout;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  public TrackMainNormalBinding(DataBindingComponent bindingComponent, View view) {
    // 3 slots: the frame layout, the content view and the included binding.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private TrackMainNormalBinding(DataBindingComponent component, View view, Object[] bindings
    ) {
    super(component, view, 1
        , (TrackDetailBaseBinding) bindings[2]
        );
    // Makes the included binding from slot 2, kept by the parent as mViewModel, a child of this
    // one.
    setContainedBinding(this.mViewModel);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.contentView = (View) bindings[1];
    this.contentView.setTag(null);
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
    // Pending work in the included binding also counts as pending here.
    if (mViewModel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside the 0x6 mask, so a full refresh reapplies the visibility.
      dirtyFlags = 0x4L;
    }
    mViewModel.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeItemViewModel((TrackDetailBaseBinding) object, fieldId);
  }

  private boolean onChangeItemViewModel(TrackDetailBaseBinding ItemViewModel, int fieldId) {
    if (fieldId == TrackIntegers._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (TrackIntegers.checked == variableId) {
      // The Boolean is unboxed for setChecked, so it must not be null.
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.checked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean checked = this.checked;
    // For example, setChecked(true) leaves the flags at 0x2; 0x2 & 0x6 is nonzero, so setVisible
    // receives true for the content view. A pass triggered only by bit 0x1 skips this step.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.setVisible(this.contentView, checked, null);
    }
    // Runs the included binding's pending work on every pass, whichever bits were set.
    ViewDataBinding.executeBindingsOn(mViewModel);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Registers item_track_main_normal inside the root view and binds it into slot 2.
    sIncludes.setIncludes(0
        , new String[] {"item_track_main_normal"}
        , new int[] {2}
        , new int[] {TrackResourceIds.item_track_main_normal});
    sViewsWithIds = null;
  }
}
