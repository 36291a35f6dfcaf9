/*
 * Holds three int properties, height, right margin and left margin, for subclass bindings to set
 * and apply. Each property reads 0 until a setter writes it.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SizedBinding extends ViewDataBinding {
  @Bindable
  protected int height;

  @Bindable
  protected int rightMargin;

  @Bindable
  protected int leftMargin;

  protected SizedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
