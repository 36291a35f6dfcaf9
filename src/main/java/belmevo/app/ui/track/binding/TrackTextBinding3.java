/*
 * Abstract data-binding base holding one text value that TrackTextBindingImpl writes into its
 * TextView.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTextBinding3 extends ViewDataBinding {
	protected String text;

	protected TrackTextBinding3(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
