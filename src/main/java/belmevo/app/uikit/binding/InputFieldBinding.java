/*
 * Abstract binding for an input field row. It holds the edit text, label, button and divider
 * views, plus the variables that a subclass writes in its setters and reads back when it binds
 * them.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText input;
    public final android.widget.TextView label;
    public final android.widget.TextView button;
    public final android.view.View divider;
    /**
     * Observable text that the subclass both shows in the input and updates when the user edits
     * it.
     */
    protected YQObservableString observableText;
    protected String text;
    protected android.view.View.OnClickListener onClick;
    protected Boolean enabled;
    protected String hint;

    protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText input
        , android.widget.TextView label
        , android.widget.TextView button
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.label = label;
        this.button = button;
        this.divider = divider;
    }

}
