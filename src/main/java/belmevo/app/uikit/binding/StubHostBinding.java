/*
 * Declares a binding for the stubHost layout with two view-stub proxies, left and right. inflate
 * supplies the default binding component and delegates to inflateWith. inflateWith inflates the
 * layout without a parent and casts the binding it returns to this type.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class StubHostBinding extends ViewDataBinding {
  @Nullable
  public final ViewStubProxy leftStub;

  @Nullable
  public final ViewStubProxy rightStub;

  protected StubHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy leftStub, ViewStubProxy rightStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftStub = leftStub;
    this.rightStub = rightStub;
  }

  public static StubHostBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component, so custom binding adapters registered there apply.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, please use inflate(inflater)
   */
  @Deprecated
  public static StubHostBinding inflateWith(LayoutInflater inflater, Object component) {
    // The null parent and the false attach flag leave it to the caller to add the root to a view
    // hierarchy. The cast throws if the layout's binding is not a subclass of this type.
    return (StubHostBinding) ViewDataBinding.inflateInternal(inflater, belmevo.app.uikit.LayoutIds.stubHost, null, false, component);
  }
}
