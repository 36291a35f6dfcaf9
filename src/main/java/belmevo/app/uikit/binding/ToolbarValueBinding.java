/*
 * Declares a toolbar binding contract: a final toolbar view plus bindable name, click listener,
 * title and logo fields. A subclass must implement the click-listener and title setters, the only
 * abstract ones here.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarValueBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String name;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String title;

  @Bindable
  protected Drawable logo;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@Nullable String title);

  /**
   * Stores the toolbar that the subclass passed in; the binding component, root and field count go
   * to ViewDataBinding unchanged.
   */
  protected ToolbarValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
