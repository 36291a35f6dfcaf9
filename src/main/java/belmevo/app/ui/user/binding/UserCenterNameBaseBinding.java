/*
 * Abstract binding that holds a name text view and the MessageTitleItem whose title is shown in
 * it.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.msg.item.MessageTitleItem;

public abstract class UserCenterNameBaseBinding extends ViewDataBinding {
    /**
     * Null until UserCenterNameBinding.setViewModel is called.
     */
    protected MessageTitleItem viewModel;
    public final TextView nameView;

    protected UserCenterNameBaseBinding(final Object bindingComponent, View root, int localFieldCount
        , TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }

}
