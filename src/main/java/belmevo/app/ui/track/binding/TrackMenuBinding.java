/*
 * Abstract data-binding base for a menu layout. It holds four click listeners, a selected flag, an
 * expanded flag and a label as protected fields, and a subclass must implement the seven setters,
 * each taking one of those values.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackMenuBinding extends ViewDataBinding {
	protected View.OnClickListener onFirstClick;
	protected boolean selected;
	protected View.OnClickListener onSecondClick;
	protected boolean expanded;
	protected View.OnClickListener onThirdClick;
	protected View.OnClickListener onFourthClick;
	protected String label;

	/**
	 * Takes no view references, so any view a subclass binds must be kept in that subclass.
	 */
	protected TrackMenuBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setSelected(boolean selected);
	public abstract void setExpanded(boolean expanded);
	public abstract void setLabel(String label);
	public abstract void setFirstClickListener(View.OnClickListener onFirstClick);
	public abstract void setSecondClickListener(View.OnClickListener onSecondClick);
	public abstract void setThirdClickListener(View.OnClickListener onThirdClick);
	public abstract void setFourthClickListener(View.OnClickListener onFourthClick);
}
