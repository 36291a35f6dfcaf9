/*
 * Abstract data binding for a list screen that exposes its RecyclerView and declares setters for a
 * text and a visibility flag, which ListItemBindingImpl implements.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AccountListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected String text;
  @Bindable
  protected boolean visible;

  protected AccountListBinding(final Object bindingComponent, final View root, final int bindingLocalFieldCount,
                               final RecyclerView recyclerView) {
    super(bindingComponent, root, bindingLocalFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * In ListItemBindingImpl, false hides the list and shows the text view instead.
   */
  public abstract void setVisible(boolean active);

  public abstract void setTitle(@Nullable String text);
}
