/*
 * Abstract binding for a layout that nests four input bindings, two of each outlined type, and
 * exposes title, subtitle, hint, visibility, loading and a click listener through abstract setters
 * backed by protected fields. Only visible and loading have getters here, and a concrete subclass
 * writes the fields.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;

public abstract class DualInputBinding extends ViewDataBinding {
	/**
	 * The four nested bindings are final and supplied by the subclass constructor, so callers
	 * reach the inner inputs directly through these fields.
	 */
	public final OutlinedInputBinding2 primaryInput;
	public final OutlinedInputBinding primaryField;
	public final OutlinedInputBinding secondaryField;
	public final OutlinedInputBinding2 secondaryInput;
	protected String title;
	protected boolean visible;
	protected boolean loading;
	protected android.view.View.OnClickListener clickListener;
	protected String subtitle;
	protected String hint;

	protected DualInputBinding(Object _bindingComponent, View _root, int _localFieldCount, OutlinedInputBinding2 primaryInput, OutlinedInputBinding primaryField, OutlinedInputBinding secondaryField, OutlinedInputBinding2 secondaryInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryInput = primaryInput;
		this.primaryField = primaryField;
		this.secondaryField = secondaryField;
		this.secondaryInput = secondaryInput;
	}
	public abstract void setTitle(String value);

	public abstract void setVisible(boolean value);

	public abstract void setLoading(boolean value);

	public abstract void setClickListener(android.view.View.OnClickListener value);

	public abstract void setSubtitle(String value);

	public abstract void setHint(String value);

	public boolean getVisible() {
		return visible;
	}

	public boolean getLoading() {
		return loading;
	}
}
