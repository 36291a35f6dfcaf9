/*
 * Applies a toolbar's title, logo and navigation click listener from the fields of ToolbarBinding;
 * the toolbar is the layout root. Setters for title, logo and listener record bits 0x4, 0x2 and
 * 0x8, notify observers and request a rebind. invalidateAll uses 0x10 for a full pass. Each update
 * in executeBindings runs when its own bit or 0x10 is set, while setName only records the value.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarItemBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the toolbar is located by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so the binding is pending until its first pass.
   */
  private long dirtyFlags = -1L;

  public ToolbarItemBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // One slot holds the toolbar, which is also the root.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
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
      // 0x10 belongs to all three masks, so every toolbar property is rewritten.
      dirtyFlags = 0x10;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    // Dispatches by id and casts to each property's type; a mismatched type throws
    // ClassCastException.
    if ( belmevo.app.uikit.BindingIds.name == BR) {
      setName((String) variable);
    }
    else if ( belmevo.app.uikit.BindingIds.logo == BR) {
      setLogo((Drawable) variable);
    }
    else if ( belmevo.app.uikit.BindingIds.title == BR) {
      setTitle((String) variable);
    }
    else if ( belmevo.app.uikit.BindingIds.clickListener == BR) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      // Unknown ids return false.
      return false;
    }
    return true;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x8 pairs with 0x10 in mask 0x18.
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      // Bit 0x4 pairs with 0x10 in mask 0x14.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.title);
    super.requestRebind();
  }

  public void setLogo(@Nullable Drawable logo) {
    this.logo = logo;
    synchronized(this) {
      // Bit 0x2 pairs with 0x10 in mask 0x12.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.logo);
    super.requestRebind();
  }

  public void setName(@Nullable String name) {
    // Only assigns the field; with no dirty bit, notification or rebind, nothing on screen changes
    // because of this call.
    this.name = name;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a concurrent setter's bit survives
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable logo = this.logo;
    String title = this.title;
    View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x14L) != 0) {

      // Runs for a title change or a full pass and passes the title, null included, to the
      // toolbar.
      this.toolbar.setTitle(title);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // Runs for a logo change or a full pass and sets the drawable as stored.
      this.toolbar.setLogo(logo);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // Runs for a listener change or a full pass and gives the current listener to the toolbar
      // adapter.
      belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, clickListener);
    }
  }

  private ToolbarItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (Toolbar) bindings[0]
        );
    // The toolbar came from slot 0; its binding tag is cleared after lookup.
    this.toolbar.setTag(null);
    setRootTag(_root);
    // Schedules the initial pass that applies all three toolbar properties.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // With zero local fields, there is nothing to observe and this returns false.
    return false;
  }
}
