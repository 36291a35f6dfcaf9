/*
 * Abstract data-binding base that keeps a CustomRefreshLayout and a RecyclerView as public final
 * fields, plus two boxed, nullable Boolean states, refreshing and loadingMore, for a subclass to
 * bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

public abstract class TrackListBinding6 extends ViewDataBinding {
	public final CustomRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	protected Boolean refreshing;
	protected Boolean loadingMore;

	protected TrackListBinding6(Object bindingComponent
			, View root
			, int localFieldCount
			, CustomRefreshLayout refreshLayout
			, RecyclerView recyclerView
			) {
		super(bindingComponent, root, localFieldCount);
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}
}
