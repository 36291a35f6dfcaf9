package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The text field is only written by subclasses through their own setters.
 */
public abstract class TextValueBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
