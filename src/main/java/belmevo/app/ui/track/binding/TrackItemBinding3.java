/*
 * Abstract data-binding base holding the selected flag, title and subtitle that
 * TrackItemBindingImpl2 stores and binds onto its views.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackItemBinding3 extends ViewDataBinding {
	protected boolean selected;
	protected String subtitle;
	protected String title;

	protected TrackItemBinding3(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
