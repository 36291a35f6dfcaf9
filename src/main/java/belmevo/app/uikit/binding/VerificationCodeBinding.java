/*
 * Abstract data-binding class for the verification_code layout: it keeps final references to that
 * layout's views plus two bindable string properties, value and placeholder. Callers get an
 * instance through inflate, which reaches ViewDataBinding.inflateInternal with the layout id from
 * LayoutIds. A concrete subclass must supply setValue and setPlaceholder, while getValue only
 * reads the stored field.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public abstract class VerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final YQCountDownTimeTextView countdownView;

  @Bindable
  protected String value;

  @Bindable
  protected String placeholder;

  /**
   * Stores each view reference once, so the view fields never change for the life of the binding;
   * the first three arguments go straight to ViewDataBinding.
   */
  protected VerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, View topDivider, View bottomDivider, LinearLayout container,
      TextView titleText, TextView subtitleText, TextView actionText, View dividerView,
      YQCountDownTimeTextView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.countdownView = countdownView;
  }

  /**
   * Uses DataBindingUtil's default binding component, so callers normally need only inflater,
   * parent and attach flag.
   */
  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is typed by the layout id, so this cast holds only while
    // LayoutIds.verification_code maps to a layout bound by this class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.verification_code, root, attachToRoot, component);
  }

  /**
   * Abstract because the subclass must both store the field and refresh the bound views.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    // Returns whatever the last setValue stored; it is null until a value is bound.
    return value;
  }

  public abstract void setPlaceholder(@Nullable String placeholder);
}
