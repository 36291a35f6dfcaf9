/*
 * Declares a binding with no views or variables of its own, passing only localFieldCount to
 * ViewDataBinding.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackEmptyBinding extends ViewDataBinding {

    protected TrackEmptyBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
