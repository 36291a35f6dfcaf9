/*
 * Wraps one CheckBox in a public final field and holds the checked observable and label values,
 * leaving subclasses to implement the two setters that store them.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableBoolean;

public abstract class CheckBoxBindingBase extends ViewDataBinding {
    protected YQObservableBoolean checkedObservable;
    public final CheckBox checkBox;
    protected CharSequence label;

    protected CheckBoxBindingBase(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setCheckedObservable(@Nullable YQObservableBoolean CheckedObservable);
    public abstract void setLabel(@Nullable CharSequence Label);
}
