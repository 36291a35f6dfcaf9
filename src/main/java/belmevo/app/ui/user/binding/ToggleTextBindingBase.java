/*
 * Holds a click listener, an enabled flag and a text for subclasses to bind; the constructor only
 * forwards to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBindingBase extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected boolean enabled;
    protected java.lang.String text;

    protected ToggleTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
