/*
 * Base data-binding holder for a layout with one icon image view; it keeps the icon, the texts and
 * two click listeners as protected state that a concrete subclass, such as CardItemBinding, writes
 * and binds.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionIconBinding extends ViewDataBinding {
	public final ImageView iconView;
	protected Drawable icon;
	protected String text;
	protected String subtitle;
	protected String hint;
	protected View.OnClickListener clickListener;
	protected View.OnClickListener secondaryClickListener;

	protected ActionIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
	}
}
