/*
 * Base binding holding a refresh click listener, an observable verification string and a code
 * image drawable; it declares no setters and only forwards its constructor.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class VerifyCodeBinding extends ViewDataBinding {
    protected View.OnClickListener refreshListener;
    protected YQObservableString verifyCode;
    protected Drawable codeImage;

    protected VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
