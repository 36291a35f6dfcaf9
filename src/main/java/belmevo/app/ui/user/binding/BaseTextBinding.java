/*
 * Abstract base for bindings that show one nullable String, which subclasses store in mText and
 * read when they bind their views.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    protected String mText;
}
