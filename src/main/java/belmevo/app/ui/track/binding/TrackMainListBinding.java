/*
 * Abstract data-binding base for the main list screen. It holds the RecyclerView and
 * TrackMainRefreshLayout passed in by a subclass, plus loading and empty flags set through the two
 * abstract setters.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.page.trackmain.binding.view.TrackMainRefreshLayout;

public abstract class TrackMainListBinding extends ViewDataBinding {
	public final RecyclerView list;
	public final TrackMainRefreshLayout refreshLayout;
	protected boolean loading;
	protected boolean empty;

	protected TrackMainListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, TrackMainRefreshLayout refreshLayout) {
		super(bindingComponent, root, localFieldCount);
		this.list = list;
		this.refreshLayout = refreshLayout;
	}

	public abstract void setLoading(boolean loading);

	public abstract void setEmpty(boolean empty);
}
