/*
 * Abstract base for a binding that holds a label string and a click listener, with setters left
 * for the subclass to implement.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBindingBase extends ViewDataBinding {
  protected String mLabel;

  protected View.OnClickListener mClickListener;

  protected ClickableTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String Label);

  public abstract void setClickListener(View.OnClickListener ClickListener);
}
