/*
 * Binds a root FrameLayout that includes one other layout, held as toolbarBinding, and has no
 * variables of its own. It forwards invalidation, pending checks and execution to that included
 * binding. A change the child reports for all properties sets bit 0x1, and the next pass clears it
 * and runs the child.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class TrackItemBindingImpl extends TrackIncludeBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for two slots. setIncludes puts the one included layout inside view 0, at slot 1.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[]{"item_common_select_carrier"}, new int[]{1}, new int[]{TrackResourceIds.item_common_select_carrier});
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout mboundView0;

  public TrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for toolbarBinding, matching the single case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (belmevo.app.ui.track.binding.TrackCardBinding) bindings[1]
        );
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, and the child is invalidated too so its views refresh.
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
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
        return onChangeToolbarBinding((belmevo.app.ui.track.binding.TrackCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(belmevo.app.ui.track.binding.TrackCardBinding ToolbarBinding, int fieldId) {
    // Any field id other than the all-properties id is ignored and returns false.
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Own bits carry no view updates, so they are only cleared before the child runs its pending
    // bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarBinding
    flag mapping end*/
}
