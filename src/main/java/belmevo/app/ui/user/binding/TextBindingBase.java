/*
 * Abstract data binding for a layout with one TextView, exposed as label, and with bindable text
 * and hint values whose setters subclasses implement.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @Bindable
    protected String text;
    /**
     * A CharSequence rather than a String, so a hint can carry styled text.
     */
    @Bindable
    protected CharSequence hint;

    protected TextBindingBase(Object bindingComponent, View root, int bindingLocalFieldCount, TextView label) {
        super(bindingComponent, root, bindingLocalFieldCount);
        this.label = label;
    }

    public abstract void setHint(CharSequence newValue);

    public abstract void setText(String newValue);
}
