/*
 * Abstract data binding base for a layout arranged by a ConstraintLayout Flow helper, exposing the
 * flow and four text views as public final fields. It holds the layout variables: label, detail
 * and status strings, nullable Integer badge, rank and level, and primary and secondary click
 * listeners, each with an abstract setter that the subclass implements. The constructor only
 * stores the views it is given, and the subclass chooses which mapped view fills each slot.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class TrackFlowBinding extends ViewDataBinding {
    public final Flow flow;
    public final TextView labelView;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView levelView;
    protected String label;
    protected String detail;
    protected Integer badge;
    protected Integer rank;
    protected String status;
    protected Integer level;

    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;

    protected TrackFlowBinding(Object bindingComponent, View root, int localFieldCount, Flow flow, TextView labelView, TextView detailView, TextView statusView, TextView levelView) {
        super(bindingComponent, root, localFieldCount);
        this.flow = flow;
        this.labelView = labelView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.levelView = levelView;
    }

    public abstract void setBadge(@Nullable Integer badge);

    public abstract void setDetail(@Nullable String detail);

    public abstract void setLevel(@Nullable Integer level);

    public abstract void setStatus(@Nullable String status);

    public abstract void setRank(@Nullable Integer rank);

    public abstract void setLabel(@Nullable String label);

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
}
