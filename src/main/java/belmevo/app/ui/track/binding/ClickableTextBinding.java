/*
 * Abstract binding contract for a clickable text row with a checked flag: subclasses implement the
 * three setters, storing into the protected fields and binding them to their own views.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
	protected Boolean checked;
	protected android.view.View.OnClickListener clickListener;
	protected String text;

	protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setText(String value);

	public abstract void setChecked(Boolean value);

	public abstract void setClickListener(android.view.View.OnClickListener value);

}
