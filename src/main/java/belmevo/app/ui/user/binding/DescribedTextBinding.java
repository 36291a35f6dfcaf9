/*
 * Base binding holding an int state and a CharSequence description; its constructor only forwards
 * to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DescribedTextBinding extends ViewDataBinding {
    protected int state;
    protected CharSequence description;

    protected DescribedTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
