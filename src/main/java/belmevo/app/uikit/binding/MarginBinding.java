/*
 * Drives a root container's height and a divider's left and right margins from three int
 * properties inherited from SizedBinding. Each setter stores its field, ORs its bit into
 * dirtyFlags (0x1 for height, 0x2 for right margin, 0x4 for left margin) and requests a rebind.
 * invalidateAll sets 0x8 for a full pass. executeBindings applies the height under mask 0x9 and
 * both margins together under mask 0xe.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarginBinding extends SizedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views are found through their binding tags, not by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final RelativeLayout container;

  @NonNull
  private final View divider;

  /**
   * Every bit starts set, so a binding is pending until the first pass clears the flags.
   */
  private long dirtyFlags = -1L;

  public MarginBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Uses two slots: slot 0 is the root RelativeLayout and slot 1 is the divider.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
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
      // 0x8 matches both 0x9 and 0xe, so a full pass rewrites the height and both margins.
      dirtyFlags = 0x8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    // The cast to Integer is unboxed into an int parameter, so a null variable throws
    // NullPointerException.
    if ( belmevo.app.uikit.BindingIds.height == BR) {
      setHeight((Integer) variable);
    }
    else if ( belmevo.app.uikit.BindingIds.rightMargin == BR) {
      setRightMargin((Integer) variable);
    }
    else if ( belmevo.app.uikit.BindingIds.leftMargin == BR) {
      setLeftMargin((Integer) variable);
    }
    else {
      return false;
    }
    return true;
  }

  public void setLeftMargin(int leftMargin) {
    this.leftMargin = leftMargin;
    synchronized(this) {
      // Bit 0x4 is tested through mask 0xe together with the right-margin bit.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.leftMargin);
    super.requestRebind();
  }

  public void setRightMargin(int rightMargin) {
    this.rightMargin = rightMargin;
    synchronized(this) {
      // Bit 0x2 is also caught by mask 0xe, so changing one margin rewrites both with their
      // current values.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.rightMargin);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads the current field values outside the lock, so a set made after the flags were taken
    // can still be applied in this pass.
    int height = this.height;
    int rightMargin = this.rightMargin;
    int leftMargin = this.leftMargin;

    if ((dirtyFlags & 0x9L) != 0) {

      // Mask 0x9 holds the height bit plus the full-pass bit.
      belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setHeight(this.container, height);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Trace: setRightMargin(16) leaves flags at 0x2, and 0x2 & 0xe is non-zero, so this call
      // receives the stored left margin and 16. The remaining three arguments are passed as null.
      belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setMargins(this.divider, leftMargin, rightMargin, null, null, null);
    }
  }

  public void setHeight(int height) {
    this.height = height;
    synchronized(this) {
      // Bit 0x1 reaches the view only through mask 0x9.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.height);
    super.requestRebind();
  }

  private MarginBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        );
    // The root view doubles as the height target, so the container is slot 0 of the mapped array.
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    setRootTag(_root);
    // Forces the first pass, so the initial zero values are applied to both views.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // There are no observable fields, so no field change is ever handled.
    return false;
  }
}
