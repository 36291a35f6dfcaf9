/*
 * Declares a binding contract for a layout with a button, an icon, a linear container, a frame, a
 * caption and an optional view-stub proxy. It also declares five bindable properties: enabled,
 * label, visible, description and a click listener. The view references are fixed at construction.
 * The property fields are written only through the abstract setters that a concrete subclass
 * supplies.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView caption;

  /**
   * Unlike the other view fields, this one is nullable, so callers must check it before use.
   */
  @Nullable
  public final ViewStubProxy stub;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected String label;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected String description;

  @Bindable
  protected View.OnClickListener clickListener;

  public abstract void setLabel(@Nullable String label);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setDescription(@Nullable String description);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Stores the views that the subclass has already resolved as final fields. The binding
   * component, root and local field count are passed to ViewDataBinding unchanged.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, ImageView icon, LinearLayout container, FrameLayout frame,
      TextView caption, ViewStubProxy stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.container = container;
    this.frame = frame;
    this.caption = caption;
    this.stub = stub;
  }
}
