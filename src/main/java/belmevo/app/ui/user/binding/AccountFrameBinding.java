/*
 * Abstract data binding for a layout whose one exposed view is a FrameLayout; a subclass maps the
 * views and passes that FrameLayout to the constructor, which keeps it as a public final field.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 框架，显示一个FrameLayout
 *
 */
public abstract class AccountFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  protected AccountFrameBinding(final Object bindingComponent, final View root, final int bindingLocalFieldCount,
                                final FrameLayout frameLayout) {
    super(bindingComponent, root, bindingLocalFieldCount);
    this.frameLayout = frameLayout;
  }
}
