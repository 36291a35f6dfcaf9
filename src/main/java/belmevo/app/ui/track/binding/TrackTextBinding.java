/*
 * Abstract binding that holds a text value and a click listener for subclasses to bind; the
 * constructor only forwards its arguments to ViewDataBinding.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTextBinding extends ViewDataBinding {
    protected String text;

    protected View.OnClickListener clickListener;


    protected TrackTextBinding(
            Object bindingComponent,
            View root,
            int fieldCount
    ) {
        super(bindingComponent, root, fieldCount);
    }
}
