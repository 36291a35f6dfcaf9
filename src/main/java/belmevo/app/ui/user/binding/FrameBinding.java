/*
 * Abstract binding base that keeps one public FrameLayout, supplied by the subclass constructor,
 * as its container field; it has no variables or binding logic of its own.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout Container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = Container;
    }
}
