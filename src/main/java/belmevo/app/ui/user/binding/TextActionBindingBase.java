/*
 * Base for bindings that show a text, a mode and a click listener. Subclasses implement the three
 * setters, and getText returns the protected text field, which stays null until a setter stores a
 * value.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBindingBase extends ViewDataBinding {
    protected int mode;
    protected java.lang.String text;
    protected View.OnClickListener clickListener;

    protected TextActionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setMode(int Mode);
    public abstract void setText(@Nullable java.lang.String Text);
    public abstract void setClickListener(View.OnClickListener ClickListener);
    @Nullable
    public java.lang.String getText() {
        return text;
    }
}
