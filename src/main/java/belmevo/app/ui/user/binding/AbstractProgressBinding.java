/*
 * Declares an abstract data-binding base for a progress view. It holds loading, progress, max and
 * message values that subclasses set through abstract setters. It also exposes the progress bar
 * and label views those subclasses map.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {
    protected boolean loading;
    protected int progress;
    protected String message;
    protected int max;
    public final ProgressBar progressBar;
    public final TextView label;
    /**
     * Subclasses pass in the progress bar and label they mapped, so callers reach those views
     * directly through these final fields.
     */
    protected AbstractProgressBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , TextView label
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.progressBar = progressBar;
        this.label = label;
    }
    public abstract void setLoading(boolean loading);
    public abstract void setProgress(int progress);
    public abstract void setMessage(String message);
    public abstract void setMax(int max);
}
