/*
 * Abstract data-binding base with one public badge TextView and protected fields for a title, a
 * subtitle, an icon, a nullable Integer count and click and long-click listeners, for a subclass
 * to bind.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTagBinding extends ViewDataBinding {
	public final TextView badge;
	protected String title;
	protected String subtitle;
	protected Drawable icon;
	protected Integer count;
	protected View.OnClickListener onClick;
	protected View.OnClickListener onLongClick;

	protected TrackTagBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, TextView badge
			) {
		super(bindingComponent, root, localFieldCount);
		this.badge = badge;
	}
}
