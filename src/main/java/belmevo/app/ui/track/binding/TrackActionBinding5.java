/*
 * Abstract data-binding base that exposes one TextView and keeps a click listener, a title and a
 * subtitle as protected fields for a subclass to bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackActionBinding5 extends ViewDataBinding {
	public final TextView textView;
	protected View.OnClickListener clickListener;
	protected String title;
	protected String subtitle;

	protected TrackActionBinding5(Object bindingComponent
			, View root
			, int localFieldCount
			, TextView textView
			) {
		super(bindingComponent, root, localFieldCount);
		this.textView = textView;
	}
}
