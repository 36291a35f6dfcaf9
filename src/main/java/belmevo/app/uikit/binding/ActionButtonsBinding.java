/*
 * Abstract data-binding base that only stores two boolean flags and six click listeners as
 * protected fields for subclasses, and hands the binding component, root view and local field
 * count unchanged to ViewDataBinding.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    protected boolean firstFlag;
    protected boolean secondFlag;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected View.OnClickListener fourthClickListener;
    protected View.OnClickListener fifthClickListener;
    protected View.OnClickListener sixthClickListener;
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
