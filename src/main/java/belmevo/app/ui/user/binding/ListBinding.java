/*
 * Abstract base for a list layout built around a RecyclerView. It exposes the list view and
 * declares setters for a header title and subtitle, an item count, a hint and an item click
 * listener, leaving their binding to a subclass.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    protected int itemCount;

    protected String hint;

    protected String title;

    protected String subtitle;

    protected View.OnClickListener itemClickListener;

    public final RecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The list view is set once by the subclass constructor and is fixed for the binding's
        // life.
        this.recyclerView = recyclerView;
    }

    public abstract void setHeaderTitle(String headerTitle);

    public abstract void setHeaderSubtitle(String headerSubtitle);

    public abstract void setItemCount(int itemCount);

    public abstract void setHint(String hint);

    public abstract void setItemClickListener(View.OnClickListener itemClickListener);


}
