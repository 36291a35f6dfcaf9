/*
 * Abstract binding for an item row with a title, an icon, a divider, a container and two nested
 * TrackFlowBinding buttons, all exposed as final fields. The selected flag and the label are set
 * through abstract setters, and only the label has a getter, which returns the stored field.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
	public final View divider;
	public final TrackFlowBinding leftButton;
	public final ImageView icon;
	public final TrackFlowBinding rightButton;
	public final TextView title;
	public final LinearLayout container;
	protected boolean selected;
	protected String label;

	protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TrackFlowBinding leftButton, ImageView icon, TrackFlowBinding rightButton, TextView title, LinearLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.leftButton = leftButton;
		this.icon = icon;
		this.rightButton = rightButton;
		this.title = title;
		this.container = container;
	}
	public abstract void setSelected(boolean value);

	public abstract void setLabel(String value);

	public String getLabel() {
		return label;
	}
}
