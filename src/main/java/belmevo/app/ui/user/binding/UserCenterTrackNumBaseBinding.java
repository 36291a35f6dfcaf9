/*
 * Abstract binding that exposes a title text view and its container LinearLayout, and holds the
 * text and text color that UserCenterTrackNumBinding applies.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserCenterTrackNumBaseBinding extends ViewDataBinding {
    /**
     * Stays 0 until setTextColor is called.
     */
    protected int textColor;
    protected CharSequence text;
    public final TextView titleView;
    public final LinearLayout container;

    protected UserCenterTrackNumBaseBinding(final Object bindingComponent, View root, int localFieldCount
        , TextView titleView, LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }

}
