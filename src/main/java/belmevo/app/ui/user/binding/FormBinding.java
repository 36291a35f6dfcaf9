/*
 * Abstract data-binding base for a form field. It exposes the edit text, icon, container,
 * TextInputLayout, error text and title views, and keeps hint, text and a click listener for the
 * concrete binding to apply. It inflates the layout identified by LayoutIds.FORM with the default
 * binding component and casts the result, so the binding created for that layout must extend this
 * class.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.ui.user.LayoutIds;

/**
 * 表单输入框
 */
public abstract class FormBinding extends ViewDataBinding {
    protected String hint;
    protected View.OnClickListener clickListener;
    protected String text;

    public final AppCompatEditText editText;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextInputLayout inputLayout;
    public final TextView errorText;
    public final AppCompatTextView titleText;

    protected FormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText editText, ImageView icon, LinearLayout container, TextInputLayout inputLayout, TextView errorText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.icon = icon;
        this.container = container;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.titleText = titleText;
    }


    public static FormBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and attachToParent false, so the caller has to add the returned
        // root to its own view hierarchy.
        return (FormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.FORM, null, false, bindingComponent);
    }

    public abstract void setHint(@Nullable String hint);

    public abstract void setText(@Nullable String text);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
