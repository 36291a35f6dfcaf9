/*
 * Holds a mode, a text and a label value for subclasses to bind; the constructor only forwards to
 * ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    protected int mode;
    protected java.lang.String text;
    protected View.OnClickListener label;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
