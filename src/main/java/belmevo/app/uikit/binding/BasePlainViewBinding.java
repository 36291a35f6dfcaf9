/*
 * Data-binding base exposing a single view as the final public content field, assigned once from
 * the constructor argument the subclass supplies.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasePlainViewBinding extends ViewDataBinding {
    public final View content;



    protected BasePlainViewBinding(Object bindingComponent, View root, int localFieldCount, View content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }
}
