/*
 * Abstract base that keeps the RecyclerView passed in by a subclass constructor as a public final
 * field that callers reach directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

	protected RecyclerBinding(Object localFieldCount, View component, int variableBinding, RecyclerView recyclerView) {
		super(localFieldCount, component, variableBinding);
		this.recyclerView = recyclerView;
	}

	public final RecyclerView recyclerView;
}
