/*
 * Base binding for the set-password layout. It exposes the first edit text and holds two
 * observable strings, their hints, a button listener, button text and a title for subclasses to
 * bind. The abstract setters are the contract that setVariable implementations route to, and
 * inflate builds the layout through ViewDataBinding.inflateInternal.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public abstract class SetupPasswordBinding extends ViewDataBinding {

    public final YQEditText editText;

    protected YQObservableString passwordObservable;

    protected String passwordHint;

    protected YQObservableString confirmObservable;

    protected String confirmHint;

    protected View.OnClickListener clickListener;

    protected String buttonText;

    protected String title;

    protected SetupPasswordBinding(Object bindingComponent, View root, int localFieldCount,
        YQEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public static SetupPasswordBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetupPasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself
        // and the XML root's layout params are not resolved against a parent.
        return (SetupPasswordBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_common_setup_password, null, false, bindingComponent);
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPasswordHint(String password);

    public abstract void setConfirmObservable(YQObservableString confirmObservable);

    public abstract void setConfirmHint(String confirmHint);

    public abstract void setPasswordObservable(YQObservableString passwordObservable);

    public abstract void setButtonText(String buttonText);

}
