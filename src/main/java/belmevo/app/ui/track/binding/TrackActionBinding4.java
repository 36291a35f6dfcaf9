/*
 * Abstract data-binding base that holds a title, a subtitle, a right-side text and left and right
 * click listeners as protected fields. Each value has one abstract setter for a concrete binding
 * to implement.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackActionBinding4 extends ViewDataBinding {
	protected String title;
	protected String subtitle;
	protected View.OnClickListener leftClickListener;
	protected String rightText;
	protected View.OnClickListener rightClickListener;

	protected TrackActionBinding4(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setTitle(String title);

	public abstract void setLeftClickListener(View.OnClickListener leftClickListener);

	public abstract void setRightClickListener(View.OnClickListener rightClickListener);

	public abstract void setRightText(String rightText);

	public abstract void setSubtitle(String subtitle);
}
