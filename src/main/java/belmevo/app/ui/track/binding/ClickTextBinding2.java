/*
 * Abstract data binding base that holds a click listener and a text string; it declares no views
 * or setters of its own.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickTextBinding2
        extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    protected String text;

    protected ClickTextBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
