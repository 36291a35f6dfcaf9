/*
 * Declares the abstract binding holder for a text field layout with a title, an AppCompatEditText,
 * a counter and a divider, plus protected slots for an observable text value, a hint and a click
 * listener.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class TextFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final View divider;

  protected YQObservableString editableTextObservable;

  protected String hintText;

  protected View.OnClickListener clickListener;

  /**
   * Only stores the four view references; the three value slots keep their default null until a
   * subclass fills them.
   */
  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatEditText editText, TextView counterView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.editText = editText;
    this.counterView = counterView;
    this.divider = divider;
  }
}
