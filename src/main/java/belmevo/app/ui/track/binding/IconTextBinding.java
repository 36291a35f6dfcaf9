/*
 * Abstract binding that holds the selected flag, text, click listener and icon drawable for an
 * icon-and-text item; subclasses implement the setters to store into these fields and rebind.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    protected boolean selected;
    protected String text;
    protected View.OnClickListener onClick;
    protected Drawable icon;

    protected IconTextBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
    public abstract void setOnClick(View.OnClickListener onClickListener);

    public abstract void setIcon(Drawable drawable);

    public abstract void setText(String str);

    public abstract void setSelected(boolean z);
}
