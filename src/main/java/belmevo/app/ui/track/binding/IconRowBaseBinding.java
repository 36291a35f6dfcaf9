/*
 * Abstract binding whose layout wraps one nested TrackActionsBinding, exposed as the final content
 * field so callers can bind it directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
	public final TrackActionsBinding content;

	protected IconRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TrackActionsBinding content) {
		super(_bindingComponent, _root, _localFieldCount);
		this.content = content;
	}
}
