/*
 * Abstract base for a form binding that holds two included input bindings together with the title,
 * subtitle, click listener and enabled state. Subclasses implement the four setters, which write
 * these protected fields and mark them dirty so that executeBindings can copy them onto views.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;

public abstract class ClickTextBinding extends ViewDataBinding {

	protected ClickTextBinding(Object localFieldCount, View component, int variableBinding, OutlinedInputBinding2 clickTextBox, OutlinedInputBinding editTextBox) {
		super(localFieldCount, component, variableBinding);
		this.clickTextBox = clickTextBox;
		this.editTextBox = editTextBox;
	}

	public abstract void setTitle(String title);

	public abstract void setClickListener(View.OnClickListener clickListener);

	public abstract void setEnabled(boolean enabled);

	public abstract void setSubtitle(String subtitle);

	public final OutlinedInputBinding2 clickTextBox;

	public final OutlinedInputBinding editTextBox;

	protected String title;

	protected String subtitle;

	protected View.OnClickListener clickListener;

	protected boolean enabled;
}
