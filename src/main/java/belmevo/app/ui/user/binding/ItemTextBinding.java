/*
 * Base binding holding an image resource id, a text string and a click listener; its constructor
 * only forwards to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    protected int imageRes;
    protected String text;
    protected View.OnClickListener clickListener;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
