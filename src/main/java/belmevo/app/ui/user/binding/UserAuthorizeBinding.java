/*
 * Abstract binding for the user-authorize layout. It holds a RecyclerView and a MessageItem view
 * model, and static helpers inflate the layout into this type.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.msg.item.MessageItem;

public abstract class UserAuthorizeBinding extends ViewDataBinding {

    protected MessageItem viewModel;

    public static UserAuthorizeBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserAuthorizeBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view. The
        // cast fails if the layout's binding is not a subclass of this type.
        return (UserAuthorizeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.USER_AUTHORIZE, null, false, bindingComponent);
    }

    public final RecyclerView recyclerView;

    protected UserAuthorizeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MessageItem viewModel);

    public MessageItem getViewModel() {
        return viewModel;
    }
}
