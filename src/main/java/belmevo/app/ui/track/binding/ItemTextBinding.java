/*
 * Declares the variables for a two-line text row, a title, a subtitle and a click listener, held
 * in protected fields that the implementing subclass binds.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class ItemTextBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener clickListener;
    protected java.lang.String subtitle;
    protected java.lang.String title;

    protected ItemTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
