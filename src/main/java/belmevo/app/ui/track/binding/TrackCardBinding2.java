/*
 * Abstract data-binding base for a card layout. The constructor stores nine child views, handed in
 * by a subclass, as public final fields. The protected fields hold the values that a subclass such
 * as TrackDetailBinding3 writes in its setters and reads back in executeBindings.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackCardBinding2 extends ViewDataBinding {
	public final ImageView iconView;
	public final TextView iconFontView;
	public final TextView subtitleView;
	public final TextView placeholderView;
	public final TextView primaryView;
	public final TextView footerView;
	public final TextView descriptionView;
	public final TextView labelView;
	public final View divider;
	protected String subtitle;
	protected Drawable icon;
	protected boolean expanded;
	protected String label;
	protected String description;
	/**
	 * TrackDetailBinding3.setPlaceholder writes this field under its placeholder variable.
	 */
	protected String secondaryText;
	protected String primaryText;
	protected String footer;
	protected View.OnClickListener primaryClickListener;
	protected View.OnClickListener containerClickListener;
	protected String tag;
	protected boolean hidden;
	protected Drawable backgroundDrawable;

	protected TrackCardBinding2(Object bindingComponent
			, View root
			, int localFieldCount
			, ImageView iconView
			, TextView iconFontView
			, TextView subtitleView
			, TextView placeholderView
			, TextView primaryView
			, TextView footerView
			, TextView descriptionView
			, TextView labelView
			, View divider
			) {
		// localFieldCount tells ViewDataBinding how many observable local fields to track;
		// TrackDetailBinding3 passes 0.
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.iconFontView = iconFontView;
		this.subtitleView = subtitleView;
		this.placeholderView = placeholderView;
		this.primaryView = primaryView;
		this.footerView = footerView;
		this.descriptionView = descriptionView;
		this.labelView = labelView;
		this.divider = divider;
	}
}
