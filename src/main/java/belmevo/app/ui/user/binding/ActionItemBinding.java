/*
 * Base binding for an item row that exposes an icon view and two text views. It keeps seven
 * nullable or boolean variables (count, label, checked, description, click listener, selected,
 * hint) for a concrete subclass to bind. The setters are abstract, so each subclass decides how a
 * stored value reaches the views.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    @Nullable
    protected Integer count;
    @Nullable
    protected String label;
    protected boolean checked;
    @Nullable
    protected String description;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    protected boolean selected;
    @Nullable
    protected String hint;

    /**
     * The three views arrive already located in the inflated layout. The base constructor gets the
     * binding component, the root and the number of observable fields a subclass will watch.
     */
    protected ActionItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView iconView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener) ;
    public abstract void setChecked(boolean checked) ;
    public abstract void setHint(String testHint) ;
    public abstract void setCount(Integer count) ;
    public abstract void setLabel(String label) ;
    public abstract void setSelected(boolean selected) ;
    public abstract void setDescription(String description) ;
}
