/*
 * Abstract base holding the text and click listener that the subclass setters write and its
 * executeBindings reads.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {

	protected TextButtonBinding(Object localFieldCount, View component, int variableBinding) {
		super(localFieldCount, component, variableBinding);
	}

	protected View.OnClickListener clickListener;

	protected String text;
}
