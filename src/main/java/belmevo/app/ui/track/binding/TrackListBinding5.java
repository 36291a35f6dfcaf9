/*
 * Abstract data-binding base for a list screen. It exposes the RecyclerView handed in by the
 * subclass constructor and holds four texts, one click listener for each, and expanded and
 * collapsed flags, with one abstract setter per value.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackListBinding5 extends ViewDataBinding {
	public final RecyclerView list;
	protected String title;
	protected View.OnClickListener titleClick;
	protected String subtitle;
	protected View.OnClickListener subtitleClick;
	protected String detail;
	protected View.OnClickListener detailClick;
	protected String footer;
	protected View.OnClickListener footerClick;
	/**
	 * In TrackListBindingImpl, setExpanded writes the collapsed field and setCollapsed writes
	 * expanded, and the detail/footer values and their listeners are cross-assigned too. Trace
	 * values through that class's setters, not by field name.
	 */
	protected boolean expanded;
	protected boolean collapsed;

	protected TrackListBinding5(Object bindingComponent, View root, int localFieldCount, RecyclerView list) {
		super(bindingComponent, root, localFieldCount);
		this.list = list;
	}

	public abstract void setTitle(String title);

	public abstract void setSubtitle(String subtitle);

	public abstract void setDetail(String detail);

	public abstract void setFooter(String footer);

	public abstract void setExpanded(boolean expanded);

	public abstract void setTitleClickListener(View.OnClickListener titleClickListener);

	public abstract void setSubtitleClickListener(View.OnClickListener subtitleClickListener);

	public abstract void setDetailClickListener(View.OnClickListener detailClickListener);

	public abstract void setFooterClickListener(View.OnClickListener footerClickListener);

	public abstract void setCollapsed(boolean collapsed);
}
