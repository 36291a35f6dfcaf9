/*
 * Abstract data-binding base for a row of text inputs. It exposes one YQEditText as a public view
 * and keeps protected fields that a concrete subclass fills from the abstract setters. Plain
 * strings and YQObservableString states have separate setters, so a subclass can treat a fixed
 * string and a user-edited observable differently.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

/**
 * 带按钮的输入框
 */

public abstract class EditTextBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected YQObservableString valueState;
    protected String value;
    protected String label;
    protected String hint;
    protected YQObservableString hintState;
    protected String extra;
    protected YQObservableString extraState;

    public final YQEditText editText;

    /**
     * localFieldCount tells ViewDataBinding how many observable registration slots the subclass
     * uses; EditTextRowBinding passes 3.
     */
    protected EditTextBinding(Object bindingComponent, View root, int localFieldCount, YQEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;

    }


    public abstract void setExtra(@Nullable String extra);

    public abstract void setExtraState(@Nullable YQObservableString extraState);

    public abstract void setHint(@Nullable String hint);

    public abstract void setHintState(@Nullable YQObservableString hintState);

    public abstract void setLabel(@Nullable String label);


    public abstract void setValue(@Nullable String value);

    public abstract void setValueState(@Nullable YQObservableString valueState);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
