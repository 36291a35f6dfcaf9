/*
 * Binds a root FrameLayout that includes two other layouts, held as headerBinding and
 * footerBinding, and has no variables of its own. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flags and then forward to both included bindings,
 * header first. A change reported by either child sets bit 0x1 or 0x2 through onFieldChange, and
 * the next pass clears those bits and runs both children.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class TrackResultBindingImpl extends TrackContainerBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for three slots. setIncludes places both included layouts inside view 0, at slots 1
    // and 2, in the order of the names.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"page_track_result_loading_item", "page_track_result_normal_item"}, new int[]{1, 2}, new int[]{TrackResourceIds.page_track_result_loading_item, TrackResourceIds.page_track_result_normal_item});
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout mboundView0;

  public TrackResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TrackResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives field 0 to headerBinding and field 1 to footerBinding,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (belmevo.app.ui.track.binding.AppBarBinding) bindings[1]
        , (belmevo.app.ui.track.binding.TrackListBinding2) bindings[2]
        );
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.footerBinding);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind, and both children are invalidated too so their own views
        // refresh.
        mDirtyFlags = 0x4L;
    }
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending if this binding has any bit set or either child has pending work, and stops
    // at the first hit.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables exist, so every id is accepted and true is returned, with nothing stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((belmevo.app.ui.track.binding.AppBarBinding) object, fieldId);
      case 1 :
        return onChangeFooterBinding((belmevo.app.ui.track.binding.TrackListBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(belmevo.app.ui.track.binding.AppBarBinding HeaderBinding, int fieldId) {
    // Only a change reported for all properties sets a bit. Any other field id returns false.
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFooterBinding(belmevo.app.ui.track.binding.TrackListBinding2 FooterBinding, int fieldId) {
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Own bits carry no view updates, so they are just cleared before both children run their
    // pending bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerBinding
      flag 1 (0x2L): footerBinding
    flag mapping end*/
}
