package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for height bindings: height is the primitive size and heightObject is the nullable
 * companion value set by the subclass.
 */
public abstract class HeightBinding extends ViewDataBinding {

    protected int height;
    protected Integer heightObject;

    /**
     * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
     *                         {@code DataBindingUtil.getDefaultComponent()}
     * @param root             The root of the inflated layout hierarchy
     */
    protected HeightBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
