/*
 * Base binding for a two-line message row, exposing the title and subtitle TextViews and holding
 * the MessageItem whose observable title, read state and content the concrete binding shows.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDualTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected belmevo.app.ui.user.msg.main.MessageItem viewModel;

    protected ItemDualTextBinding(Object o, View root, int index, TextView title, TextView subtitle) {
        super(o, root, index);
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
