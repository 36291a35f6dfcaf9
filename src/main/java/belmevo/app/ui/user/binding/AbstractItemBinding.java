/*
 * Declares an abstract data-binding base for list items. It holds a title, a subtitle, an integer
 * count and a click listener, which concrete bindings store and apply through the four abstract
 * setters.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    protected String subtitle;
    protected int count;
    protected String title;
    protected View.OnClickListener clickListener;
    protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    public abstract void setCount(int count);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
}
