/*
 * Abstract data-binding base for a list area made of a ConstraintLayout Flow helper, a
 * RecyclerView, an empty-state TextView and two plain views, all exposed as public final fields;
 * the one text variable is stored by the subclass through setText.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlowListBinding extends ViewDataBinding {
    protected String text;

    public final Flow flow;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final View divider;
    public final View footer;

    protected FlowListBinding(Object bindingComponent, View root, int localFieldCount, Flow flow, RecyclerView recyclerView, TextView emptyText, View divider, View footer) {
        super(bindingComponent, root, localFieldCount);
        this.flow = flow;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
        this.footer = footer;
    }

   public abstract void setText(@Nullable String text);
}
