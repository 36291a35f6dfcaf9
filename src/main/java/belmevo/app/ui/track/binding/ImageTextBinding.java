/*
 * Abstract data binding base for a layout with a public image view and text view, holding six
 * variables: icon, title, subtitle, caption and two click listeners. Each variable has an abstract
 * setter, which the subclass implements by storing the value, flagging it dirty and requesting a
 * rebind.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    protected Drawable icon;
    protected String subtitle;
    protected String title;
    protected String caption;
    protected View.OnClickListener clickListener;
    protected View.OnClickListener longClickListener;


    /**
     * The two views come from the subclass, which takes them out of the mapped bindings array.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLongClickListener(@Nullable View.OnClickListener longClickListener);
}
