/*
 * Abstract binding for a list screen with a nested toolbar binding, a RecyclerView, an empty-state
 * text, title and subtitle texts and the root ConstraintLayout, all passed in by the subclass
 * constructor. The count, badge, icon, text, hint and click listener are written only through
 * abstract setters.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
	public final TrackActionBinding4 toolbar;
	public final TextView emptyView;
	public final RecyclerView recyclerView;
	public final ConstraintLayout root;
	public final TextView titleView;
	public final TextView subtitleView;
	protected int count;
	protected android.view.View.OnClickListener clickListener;
	protected Drawable icon;
	/**
	 * badge is a boxed Integer, so unlike count it can hold null; how a null badge is shown is
	 * left to the implementing subclass.
	 */
	protected Integer badge;
	protected String text;
	protected String hint;

	protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TrackActionBinding4 toolbar, TextView emptyView, RecyclerView recyclerView, ConstraintLayout root, TextView titleView, TextView subtitleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.emptyView = emptyView;
		this.recyclerView = recyclerView;
		this.root = root;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
	public abstract void setCount(int value);

	public abstract void setClickListener(android.view.View.OnClickListener value);

	public abstract void setIcon(Drawable value);

	public abstract void setBadge(Integer value);

	public abstract void setText(String value);

	public abstract void setHint(String value);

}
