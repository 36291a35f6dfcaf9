/*
 * Base binding for a message list screen with pull-to-refresh, an app bar, a RecyclerView, and an
 * empty-state view made of an image and a text. The concrete binding's constructor passes in the
 * views, which are exposed as public final fields. The MessageMainViewModel is held for the
 * concrete setViewModel to apply.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belmevo.app.ui.user.msg.main.MessageMainViewModel;
import belmevo.app.uikit.binding.AppBarBinding;

public abstract class ItemSwipeRefreshBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final TextView emptyText;
    public final RelativeLayout emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final belmevo.app.uikit.binding.AppBarBinding toolbar;

    protected MessageMainViewModel viewModel;

    /**
     * The argument order differs from the field order, so a subclass must pass the app bar, image,
     * recycler, empty layout, swipe layout and text in that order.
     */
    protected ItemSwipeRefreshBinding(Object o, View root, int count, AppBarBinding appBar, ImageView img, RecyclerView recycler, RelativeLayout layout, SwipeRefreshLayout swipe, TextView text) {
        super(o, root, count);
        this.toolbar = appBar;
        this.emptyImage = img;
        this.recyclerView = recycler;
        this.emptyView = layout;
        this.refreshLayout = swipe;
        this.emptyText = text;
    }

    public abstract void setViewModel(belmevo.app.ui.user.msg.main.MessageMainViewModel messageMainViewModel);
}
