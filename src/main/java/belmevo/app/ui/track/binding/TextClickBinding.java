/*
 * Abstract data binding base that holds a text string and a click listener for its generated
 * subclass to bind onto one view.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextClickBinding
        extends ViewDataBinding {
    protected String text;

    protected View.OnClickListener clickListener;

    protected TextClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
