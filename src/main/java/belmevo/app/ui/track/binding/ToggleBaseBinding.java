/*
 * Abstract binding base holding an enabled flag and a string value for a subclass to write and
 * bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {
	protected boolean enabled;
	protected String value;

	protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
