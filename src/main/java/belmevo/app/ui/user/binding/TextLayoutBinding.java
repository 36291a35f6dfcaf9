/*
 * Abstract binding for a layout with a colored text view inside a linear-layout container. It
 * holds a bindable CharSequence text and an int color for subclasses to apply, and its constructor
 * only stores the two view references.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView coloredView;
    @NonNull
    public final LinearLayout container;
    // variables
    @Bindable
    protected CharSequence text;
    /**
     * Holds 0 until a subclass assigns a color.
     */
    @Bindable
    protected int textColor;

    protected TextLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , TextView coloredView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.coloredView = coloredView;
        this.container = container;
    }
}
