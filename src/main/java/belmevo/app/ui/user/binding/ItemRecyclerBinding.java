/*
 * Base binding for a screen with a RecyclerView and an included toolbar binding. Static helpers
 * inflate the LayoutIds.ITEM_RECYCLER layout without a parent.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.LayoutIds;

public abstract class ItemRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final UserCenterTitleBaseBinding toolbar;

    protected ItemRecyclerBinding(Object o, View root, int count, RecyclerView recycler, UserCenterTitleBaseBinding toolbar) {
        super(o, root, count);
        this.recyclerView = recycler;
        this.toolbar = toolbar;
    }

    public static ItemRecyclerBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerBinding inflate(LayoutInflater inflater, Object o) {
        // The null parent and false mean the root is not attached, so the caller must add the root
        // view to its own hierarchy.
        return (ItemRecyclerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_RECYCLER, null, false, o);
    }
}
