/*
 * Data-binding base with two protected int slots, value and secondValue, that a subclass writes in
 * its setters and reads in executeBindings.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIntBinding extends ViewDataBinding {
    protected int value;
    protected int secondValue;



    protected BaseIntBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
