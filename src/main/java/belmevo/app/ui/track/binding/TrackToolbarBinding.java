/*
 * Abstract data-binding base that holds two nested bindings from the uikit package and a
 * ViewStubProxy as public final fields. The ViewStubProxy represents a ViewStub whose layout, and
 * so its binding, exists only after the stub is inflated.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;

public abstract class TrackToolbarBinding extends ViewDataBinding {
	public final OutlinedInputBinding toolbar;
	public final OutlinedInputBinding2 emptyView;
	public final ViewStubProxy stub;

	protected TrackToolbarBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, OutlinedInputBinding toolbar
			, OutlinedInputBinding2 emptyView
			, ViewStubProxy stub
			) {
		super(bindingComponent, root, localFieldCount);
		this.toolbar = toolbar;
		this.emptyView = emptyView;
		this.stub = stub;
	}
}
