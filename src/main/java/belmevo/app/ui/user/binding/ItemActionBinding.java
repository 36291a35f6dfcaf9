/*
 * Abstract base binding that holds a text and a click listener for subclasses to bind; it declares
 * no views or setters.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
    protected String text;

    protected View.OnClickListener clickListener;


    protected ItemActionBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
