/*
 * Base holding the click listener, text, hint and icon that an item binding subclass binds. It has
 * no views or setters of its own.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackItemBaseBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected String text;
    protected String hint;
    protected Drawable icon;

    protected TrackItemBaseBinding(Object component, View root, int localFieldCount
) {
        super(component, root, localFieldCount);
    }
}
