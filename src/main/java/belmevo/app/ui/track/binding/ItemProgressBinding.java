/*
 * Declares a row with a ProgressBar exposed as a public final field, plus a title and a click
 * listener held in protected fields whose setters are left to subclasses.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class ItemProgressBinding extends androidx.databinding.ViewDataBinding {

    // Fields
    public final android.widget.ProgressBar progressBar;
    // variables
    protected android.view.View.OnClickListener clickListener;
    protected java.lang.String title;

    protected ItemProgressBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setTitle(String title);

}
