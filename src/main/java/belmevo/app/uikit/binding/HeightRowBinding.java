/*
 * Binds a primitive height and a boxed height value onto a divider view inside a LinearLayout row.
 * Each setter stores its field, ORs one dirty bit into dirtyFlags (0x1 for the value, 0x2 for
 * height), notifies observers and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock, then runs only the adapters whose mask shares a bit
 * with them.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class HeightRowBinding extends HeightBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIncludes = null;
  // views
  private final LinearLayout rootLayout;
  private final View divider;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. It stays
   * non-zero, which is what hasPendingBindings reports, until executeBindings clears it.
   */
  private long dirtyFlags = -1;

  /**
   * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
   *                         {@code DataBindingUtil.getDefaultComponent()}
   * @param root             The root of the inflated layout hierarchy
   */
  public HeightRowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings finds the 2 bound views in root: the row layout at index 0 and the divider at
    // index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseIncludes));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false so the caller can tell the variable is not part of this layout. For
    // height the Integer is unboxed, so null throws NullPointerException.
    if (BindingIds.heightValue == variableId) {
      setHeightValue((Integer) variable);
    } else if (BindingIds.height == variableId) {
      setHeight((Integer) variable);
    } else {
      return false;
    }
    return true;
  }  public void setHeightValue(Integer heightValue) {
    this.heightObject = heightValue;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.heightValue);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer heightObjectObject = this.heightObject;
    int heightInt = this.height;
    // Example: after setHeight(8) only 0x2 is set. 0x2 & 0x6 is non-zero, so the height adapter
    // runs with 8, while 0x2 & 0x5 is zero and the background call is skipped. After
    // invalidateAll, 0x4 hits both masks.
    long v5 = dirtyFlags & 0x5L;
    if ((dirtyFlags & 0x6L) != 0) {
      // ViewBinding binding adapter
      ViewBindingAdapters.setHeight(this.divider, heightInt);
    }
    if (v5 != 0) {
      // ViewBinding binding adapter
      ViewBindingAdapters.setBackgroundColor(this.divider, null, heightObjectObject);
    }
  }  public void setHeight(int height) {
    this.height = height;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.height);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object variable, int fieldId) {
    return false;
  }

  private HeightRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
