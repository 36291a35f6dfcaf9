package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base holding one text value that TrackTitleBindingImpl writes into its
 * single TextView.
 */
public abstract class TrackTitleBinding3 extends ViewDataBinding {
	protected String text;

	protected TrackTitleBinding3(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
