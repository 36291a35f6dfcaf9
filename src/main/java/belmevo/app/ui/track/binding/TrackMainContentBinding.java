package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding over an included loading layout and an included normal layout; the loading flag
 * shows the divider, and the row's binder switches the two layouts.
 */
public abstract class TrackMainContentBinding extends ViewDataBinding {
	public final ItemProgressBinding loadingItem;
	public final TrackDetailBaseBinding normalItem;
	protected boolean loading;

	/**
	 * The two included bindings are fixed here, so the subclass must pass them in before
	 * registering them as contained bindings.
	 */
	protected TrackMainContentBinding(Object bindingComponent, View root, int localFieldCount, ItemProgressBinding loadingItem, TrackDetailBaseBinding normalItem) {
		super(bindingComponent, root, localFieldCount);
		this.loadingItem = loadingItem;
		this.normalItem = normalItem;
	}

	public abstract void setLoading(boolean loading);

	public boolean getLoading() {
		return loading;
	}
}
