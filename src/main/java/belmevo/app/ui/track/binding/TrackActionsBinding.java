/*
 * Abstract base for a binding that carries a title, a subtitle and two click listeners; concrete
 * subclasses implement the four setters and decide how each value reaches the views.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackActionsBinding extends ViewDataBinding {
    protected String subtitleText;

    protected String titleText;

    protected View.OnClickListener primaryClickListener;

    protected View.OnClickListener secondaryClickListener;


    protected TrackActionsBinding(
        Object bindingComponent,
        View root,
        int fieldCount
        ) {
        // fieldCount sizes the table of observables that the binding can register.
        super(bindingComponent, root, fieldCount);
    }

    public abstract void setSubtitle(String subtitleText);

    public abstract void setTitle(String titleText);

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);
}
