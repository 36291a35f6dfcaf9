/*
 * Abstract base for a list item binding with a text, an icon drawable and a click listener, which
 * subclasses store through the abstract setters. No getters are declared, so only subclasses read
 * these fields.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTrackBinding extends ViewDataBinding {
  protected String mText;

  protected Drawable mIcon;

  protected android.view.View.OnClickListener mClickListener;

  protected ItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setText(String text);

  public abstract void setClickListener(
      android.view.View.OnClickListener clickListener);
}
