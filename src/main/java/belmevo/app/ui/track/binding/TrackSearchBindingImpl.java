/*
 * Binds a layout whose root is a NestedScrollView and whose five other views are found by id,
 * exposing them as the public fields of TrackSearchBinding. No variables or observable fields
 * exist, so executeBindings only clears the dirty flags.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackViewIds;

public class TrackSearchBindingImpl extends TrackSearchBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and mapBindings uses this map to place
    // views that carry only an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(TrackViewIds.actionText, 1);
    sViewsWithIds.put(TrackViewIds.container, 2);
    sViewsWithIds.put(TrackViewIds.icon, 3);
    sViewsWithIds.put(TrackViewIds.hintText, 4);
    sViewsWithIds.put(TrackViewIds.textInputLayout, 5);
  }
  // views
  private final NestedScrollView mboundView0;

  public TrackSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TrackSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the parent in its parameter order: icon 3, container 2, textInputLayout 5,
    // hintText 4, actionText 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit. It only keeps hasPendingBindings true until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every id is accepted and true is returned, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
