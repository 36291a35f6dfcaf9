/*
 * Abstract binding with no view fields that holds a title, subtitle, description, caption and
 * click listener for a subclass to bind.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {

    protected String title;
    protected String subtitle;
    protected String description;
    protected String caption;
    protected android.view.View.OnClickListener onClick;

    protected TextItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
