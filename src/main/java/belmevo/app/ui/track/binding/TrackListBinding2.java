/*
 * Declares the binding contract for a list screen that combines a swipe-to-refresh RecyclerView,
 * an empty-state layout with message, summary and hint texts, a title view and an included toolbar
 * binding. Ten protected fields hold the variables. Nine have abstract setters for the subclass to
 * implement, while title is declared without a setter.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class TrackListBinding2 extends androidx.databinding.ViewDataBinding {

    // Fields
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.LinearLayout emptyLayout;
    /**
     * Held as the binding of an included layout rather than as a plain view, so its own views are
     * reached through this object.
     */
    public final belmevo.app.uikit.binding.ToolbarValueBinding toolbarValue;
    public final android.widget.TextView messageView;
    public final com.google.android.material.textview.MaterialTextView summaryView;
    public final com.google.android.material.textview.MaterialTextView hintView;
    // variables
    protected int count;
    protected boolean refreshing;
    protected android.view.View.OnClickListener retryClickListener;
    protected android.view.View.OnClickListener emptyClickListener;
    protected java.lang.String summary;
    protected java.lang.String message;
    protected java.lang.String hint;
    protected android.graphics.drawable.Drawable icon;
    /**
     * Boxed, so null is a possible value distinct from any color int.
     */
    protected java.lang.Integer color;
    protected java.lang.String title;

    /**
     * Stores each view passed by the subclass in its matching public final field, and none of them
     * can be reassigned afterwards.
     */
    protected TrackListBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameLayout, android.widget.LinearLayout contentLayout, android.widget.TextView titleView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.LinearLayout emptyLayout, belmevo.app.uikit.binding.ToolbarValueBinding toolbarValue, android.widget.TextView messageView, com.google.android.material.textview.MaterialTextView summaryView, com.google.android.material.textview.MaterialTextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = emptyLayout;
        this.toolbarValue = toolbarValue;
        this.messageView = messageView;
        this.summaryView = summaryView;
        this.hintView = hintView;
    }

    public abstract void setCount(int count);
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setRetryClickListener(android.view.View.OnClickListener retryClickListener);
    public abstract void setEmptyClickListener(android.view.View.OnClickListener emptyClickListener);
    public abstract void setSummary(java.lang.String summary);
    public abstract void setMessage(java.lang.String message);
    public abstract void setHint(java.lang.String hint);
    public abstract void setIcon(android.graphics.drawable.Drawable icon);
    public abstract void setColor(java.lang.Integer color);

}
