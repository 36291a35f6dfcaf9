/*
 * Abstract binding for the loading layout. It holds the root LinearLayout, the label and the
 * progress bar, declares the message setter that a subclass implements, and inflates the layout
 * through the data binding library.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.LayoutIds;

public abstract class LoadingBinding extends ViewDataBinding {

    public final android.widget.LinearLayout root;
    public final android.widget.TextView label;
    public final android.widget.ProgressBar progressBar;
    protected String message;

    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView label
        , android.widget.ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        // The root field stores the rootLayout argument; the root parameter only goes to the
        // superclass.
        this.root = rootLayout;
        this.label = label;
        this.progressBar = progressBar;
    }
    public abstract void setMessage(String Message);

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     @deprecated use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    public static LoadingBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates LayoutIds.loading with no parent and without attaching it, so placing the view
        // is left to the caller.
        return (LoadingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.loading, null, false, bindingComponent);
    }

}
