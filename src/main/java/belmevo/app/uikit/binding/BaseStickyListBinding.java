/*
 * Data-binding base that exposes the layout's StickyListHeadersListView as a final public field,
 * so callers can reach the list directly once the subclass has passed it in.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class BaseStickyListBinding extends ViewDataBinding {
    public final StickyListHeadersListView listView;



    protected BaseStickyListBinding(Object bindingComponent, View root, int localFieldCount, StickyListHeadersListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
