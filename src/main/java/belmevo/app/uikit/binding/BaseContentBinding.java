/*
 * Data-binding base that keeps one view as the final public content field, set once from the view
 * the subclass constructor passes in.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    public final View content;



    protected BaseContentBinding(Object bindingComponent, View root, int localFieldCount, View content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }
}
