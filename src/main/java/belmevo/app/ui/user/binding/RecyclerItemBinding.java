/*
 * Binds a layout that holds only a RecyclerView inside a RelativeLayout container, and accepts one
 * MessageItem through setVariable or setViewModel. setViewModel only stores the item in the
 * inherited viewModel field; it sets no dirty bit and requests no rebind. executeBindings writes
 * nothing to views and only clears mDirtyFlags, so hasPendingBindings turns false after the first
 * pass.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.msg.item.MessageItem;

public class RecyclerItemBinding extends UserAuthorizeBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id ViewIds.recycler_view is placed at bindings index 1, which is the
        // RecyclerView passed to the superclass.
        sViewsWithIds.put(ViewIds.recycler_view, 1);
    }

    private final RelativeLayout container;

    // 1. if bit value is 0, represent not dirty.
    // 2. if bit value is 1, represent dirty.
    private long mDirtyFlags = -1L;

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the container and 1 for the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerItemBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; setting it makes the binding report pending work until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.viewModel == variableId) {
            // A variable that is not a MessageItem throws ClassCastException here instead of
            // returning false.
            setViewModel((MessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MessageItem ViewModel) {
        viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
