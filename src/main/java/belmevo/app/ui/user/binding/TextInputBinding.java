/*
 * Abstract binding type for the text_input layout that holds its TextInputLayout view and offers
 * static factories to inflate the layout. inflate uses DataBindingUtil's default component, and
 * inflateWithComponent lets the caller pass one. Both inflate with no parent and without
 * attaching, so the caller must add the returned root to a view hierarchy itself.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 输入框
 */
public abstract class TextInputBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInput;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout TextInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = TextInput;
    }
    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextInputBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TextInputBinding)ViewDataBinding.inflateInternal(inflater, belmevo.app.ui.user.LayoutIds.text_input, null, false, bindingComponent);
    }
}
