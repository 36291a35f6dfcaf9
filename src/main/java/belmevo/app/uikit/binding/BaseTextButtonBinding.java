/*
 * Data-binding base exposing a label and a button view as final fields, plus text, enabled and
 * iconId slots that a subclass's setters fill.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextButtonBinding extends ViewDataBinding {
    public final View button;
    public final TextView label;
    protected String text;
    /**
     * Boxed Boolean, so it may hold null; readers have to unbox it with a null check.
     */
    protected Boolean enabled;
    protected int iconId;



    protected BaseTextButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView label, View button) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.button = button;
    }
}
