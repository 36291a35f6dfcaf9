/*
 * Abstract data-binding base with no views or variables; it only forwards the constructor
 * arguments to ViewDataBinding.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackPlaceholderBinding extends ViewDataBinding {
	protected TrackPlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
