/*
 * Declares a binding whose root is a RecyclerView, exposed as a public final field, with one
 * boolean variable, visible, whose setter is left to subclasses.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    // Fields
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected boolean visible;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVisible(boolean visible);

}
