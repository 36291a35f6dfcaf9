/*
 * Abstract base for a binding that holds a RecyclerView inside a FrameLayout, plus the variables a
 * subclass binds to them. It declares no setters; the protected Boolean, String and listener
 * fields are reachable by subclasses.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    protected Boolean showEmpty;
    @NonNull
    public final FrameLayout container;
    protected Boolean loading;
    protected String subtitle;
    protected String hint;
    protected android.view.View.OnClickListener clickListener;
    protected String label;
    protected Boolean enabled;

    protected RecyclerContainerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.container = container;
    }
}
