/*
 * Abstract base holding the six values a text button binding reads. count and colorValue are boxed
 * so they can be null, while iconSize and textColor are plain ints. Subclasses such as
 * ButtonBarBinding implement the six setters to store into these fields.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    protected Integer count;
    protected int iconSize;
    protected String text;
    protected View.OnClickListener clickListener;
    protected Integer colorValue;
    protected int textColor;
    protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCount(@Nullable Integer Count);

    public abstract void setText(@Nullable java.lang.String Text);
    public abstract void setTextColor(int TextColor);

    public abstract void setIconSize(int IconSize);
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    public abstract void setColor(@Nullable Integer Color);
}
