/*
 * Provides an abstract data-binding base with no variables or views of its own, passing
 * construction straight to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {
    protected AbstractEmptyBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
