/*
 * Base for bindings that show a label and take a click listener; it holds both values and forwards
 * construction to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextClickBindingBase extends ViewDataBinding {
    protected java.lang.String label;
    protected View.OnClickListener clickListener;

    protected TextClickBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
