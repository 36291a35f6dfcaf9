/*
 * Abstract base for a titled text-input binding, exposing a Material edit text and helper text
 * view. It holds title, hint, error and an observable source string. Each value has an abstract
 * setter that the subclass fills in.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class TextInputBindingBase extends ViewDataBinding {
  protected String mTitleText;

  protected String mHintText;

  /**
   * The observable source, unlike the plain strings, can report its own changes after it is set,
   * which lets the bound view follow later updates.
   */
  protected YQObservableString mTextSource;

  protected String mErrorText;

  public final TextInputEditText editText;

  public final MaterialTextView helperText;

  protected TextInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, MaterialTextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.helperText = helperText;
  }

  public abstract void setTitleText(String TitleText);

  public abstract void setHintText(String HintText);

  public abstract void setTextSource(YQObservableString TextSource);

  public abstract void setErrorText(String ErrorText);
}
