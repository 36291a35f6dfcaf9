/*
 * Declares the variables for a card row, a title, a subtitle, an icon drawable and a click
 * listener, each held in a protected field for the implementing subclass to bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected java.lang.String title;
    protected java.lang.String subtitle;
    protected android.graphics.drawable.Drawable icon;
    protected android.view.View.OnClickListener clickListener;

    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
