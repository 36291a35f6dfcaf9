/*
 * Abstract base for a list page binding that exposes an icon, a RecyclerView, an empty-state
 * container and its text. It also holds the subtitle and showEmpty variables set through the two
 * abstract setters, while the views come in through the constructor.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final TextView emptyText;
    protected String subtitle;
    /**
     * A boxed Boolean, so it may be null before any value is set.
     */
    protected Boolean showEmpty;

    protected ListPageBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, RecyclerView list, RelativeLayout emptyContainer, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);
}
