/*
 * Abstract binding for a button-like layout with three bindable values: a click listener, an
 * enabled flag and a text. Subclasses store each value and push it to their views through the
 * three abstract setters.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected String text;


    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setEnabled(boolean Enabled);
}
