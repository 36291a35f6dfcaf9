/*
 * Declares a list page binding with one RecyclerView and title, subtitle and click variables, plus
 * static helpers that inflate its layout.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackResourceIds;

public abstract class TrackListBinding3 extends ViewDataBinding {

    public final RecyclerView mList;

    protected String mTitle;
    protected String mSubtitle;
    protected android.view.View.OnClickListener mOnClick;

    protected TrackListBinding3(Object bindingComponent, View root, int localFieldCount
        , RecyclerView mList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mList = mList;
    }

    public abstract void setTitle(String mTitle);

    public abstract void setOnClick(android.view.View.OnClickListener mOnClick);

    public abstract void setSubtitle(String mSubtitle);

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
     * set.
     */
    public static TrackListBinding3 inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackListBinding3 inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast throws ClassCastException if the layout's binding is not a
        // TrackListBinding3.
        return (TrackListBinding3) ViewDataBinding.inflateInternal(inflater, TrackResourceIds.page_track_select_category, null, false, bindingComponent);
    }
}
