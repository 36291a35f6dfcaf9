/*
 * Abstract binding for a layout with one text input; it holds plain and observable text and helper
 * values, a hint and a click listener for a subclass to bind. The static inflate methods create it
 * from the dialog_carrier_report layout resource.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class InputFieldBinding extends ViewDataBinding {
	public final TextInputEditText input;
	protected String text;
	protected YQObservableString textObserve;
	protected String helper;
	protected YQObservableString helperObserve;
	protected String hint;
	public YQObservableString getTextObserve(){return textObserve;}
	public YQObservableString getHelperObserve(){return helperObserve;}
	protected android.view.View.OnClickListener clickListener;

	protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText input) {
		super(_bindingComponent, _root, _localFieldCount);
		this.input = input;
	}
	 /**
	  * Uses the process-wide default binding component from DataBindingUtil, which is null unless
	  * one has been set.
	  */
	 public static InputFieldBinding inflate(LayoutInflater inflater) {
		 return  inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	 }

	 @Deprecated
	 public static InputFieldBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
		 // Inflates with no parent and without attaching, so the caller must add the root view
		 // itself; the cast throws ClassCastException if that layout's binding is not an
		 // InputFieldBinding.
		 return (InputFieldBinding)ViewDataBinding.inflateInternal(inflater, TrackResourceIds.dialog_carrier_report, null, false, bindingComponent);
	 }
	public abstract void setText(String value);

	public abstract void setClickListener(android.view.View.OnClickListener value);

	public abstract void setTextObserve(YQObservableString value);

	public abstract void setHelper(String value);

	public abstract void setHelperObserve(YQObservableString value);

	public abstract void setHint(String value);

}
