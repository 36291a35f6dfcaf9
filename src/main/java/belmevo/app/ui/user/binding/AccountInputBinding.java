/*
 * Abstract data binding for a form input row that gives callers an included FlowListBinding, a
 * YQEditText and two ViewStubProxy slots as public fields. Its bindable state is a set of texts,
 * two YQObservableString values and click listeners. A concrete subclass implements the setters
 * and runs the binding passes. The getters return the protected fields as they stand, so a value
 * reads back only after something has stored it.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

/**
 * 带输入的表单控件的binding
 *
 */
public abstract class AccountInputBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so callers reach its views through this object rather than by
   * looking them up by id.
   */
  @NonNull
  public final FlowListBinding inputLayout;
  @NonNull
  public final YQEditText inputText;
  /**
   * A ViewStubProxy inflates its stub only on demand; until then its binding is null, so callers
   * must check it before use.
   */
  @NonNull
  public final ViewStubProxy firstStub;
  @NonNull
  public final ViewStubProxy secondStub;
  @Bindable
  protected String fifthText;
  @Bindable
  protected String firstText;
  /**
   * Held alongside the plain firstText and secondText; the observable and plain forms are set
   * through separate setters.
   */
  @Bindable
  protected YQObservableString firstObservable;
  @Bindable
  protected String secondText;
  @Bindable
  protected YQObservableString secondObservable;
  @Bindable
  protected String thirdText;
  @Bindable
  protected OnClickListener thirdClickListener;
  @Bindable
  protected String fourthText;
  @Bindable
  protected OnClickListener fourthClickListener;
  @Bindable
  protected CharSequence hint;
  @Bindable
  protected OnClickListener secondClickListener;
  @Bindable
  protected OnClickListener firstClickListener;

  protected AccountInputBinding(final Object bindingComponent, final View root, final int bindingLocalFieldCount,
      final FlowListBinding inputLayout, final YQEditText inputText, final ViewStubProxy firstStub,
      final ViewStubProxy secondStub) {
    super(bindingComponent, root, bindingLocalFieldCount);
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  public abstract void setFifthText(@Nullable String fifthText);

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setFirstObservable(@Nullable YQObservableString obObservable);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setSecondObservable(@Nullable YQObservableString obObservable);

  public abstract void setThirdText(@Nullable String thirdText);

  public abstract void setThirdClickListener(@Nullable OnClickListener clickListener);

  public abstract void setFourthText(@Nullable String fourthText);

  public abstract void setFourthClickListener(@Nullable OnClickListener clickListener);

  public abstract void setSecondClickListener(@Nullable OnClickListener clickListener);

  /**
   * The values last set, read back by the Kotlin screens that set them as properties.
   */
  public String getFifthText() {
    return fifthText;
  }

  /**
   * Each getter returns its field directly, with no copy, so the caller gets the same object that
   * was stored.
   */
  public String getFirstText() {
    return firstText;
  }

  public YQObservableString getFirstObservable() {
    return firstObservable;
  }

  public String getSecondText() {
    return secondText;
  }

  public YQObservableString getSecondObservable() {
    return secondObservable;
  }

  public String getThirdText() {
    return thirdText;
  }

  public OnClickListener getThirdClickListener() {
    return thirdClickListener;
  }

  public String getFourthText() {
    return fourthText;
  }

  public OnClickListener getFourthClickListener() {
    return fourthClickListener;
  }

  public OnClickListener getSecondClickListener() {
    return secondClickListener;
  }
}
