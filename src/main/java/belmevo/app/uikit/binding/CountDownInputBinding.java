/*
 * Abstract base for the count-down input layout's binding. It holds the edit field, label and
 * count-down view, set once by the constructor, plus the text, listener and hint that subclass
 * setters store. The static inflate methods build the binding from the countDownInput layout; the
 * short form fills in DataBindingUtil's default component.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public abstract class CountDownInputBinding extends ViewDataBinding {

    public final AppCompatEditText input;
    public final TextView label;
    public final YQCountDownTimeTextView countDownView;
    protected String text;
    protected View.OnClickListener clickListener;
    protected String hint;

    public String getText(
        ) {
        // Returns the last value stored by setText, which in CountDownFormBinding also includes
        // text typed into the edit field.
        return text;
    }
    public abstract void setText(String Text);
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setHint(String Hint);
        protected CountDownInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText input
            , TextView label
            , YQCountDownTimeTextView countDownView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.label = label;
        this.countDownView = countDownView;
    }
    public static CountDownInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CountDownInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
    ) {
        // inflateInternal returns a plain ViewDataBinding. The cast works only when the binding
        // created for LayoutIds.countDownInput is a CountDownInputBinding.
        return ((CountDownInputBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.countDownInput, root, attachToRoot, component));
    }
}
