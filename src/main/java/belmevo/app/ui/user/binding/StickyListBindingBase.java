/*
 * Base for bindings whose layout is one StickyListHeadersListView, kept in the public final
 * listView field that the constructor sets once.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class StickyListBindingBase extends ViewDataBinding {
    public final StickyListHeadersListView listView;

    protected StickyListBindingBase(Object bindingComponent, View root, int localFieldCount
        , StickyListHeadersListView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
