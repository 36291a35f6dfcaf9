/*
 * Abstract data binding base that holds one nullable Boolean variable, enabled, for its generated
 * subclass to read when it binds views.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanBinding
        extends ViewDataBinding {
    protected Boolean enabled;

    protected BooleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
