/*
 * Abstract data binding that exposes a nested EditTextBinding as its toolbar field, set once by
 * the constructor from the subclass's mapped views.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.EditTextBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    public final EditTextBinding toolbar;

    protected ToolbarBindingBase(final Object bindingComponent, final View root, final int bindingLocalFieldCount, final EditTextBinding toolbar) {
        super(bindingComponent, root, bindingLocalFieldCount);
        this.toolbar = toolbar;
    }
}
