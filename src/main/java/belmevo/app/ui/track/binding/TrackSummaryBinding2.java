/*
 * Abstract base for a binding with title, subtitle and status text views, plus protected fields
 * for a click listener and two strings that subclasses fill.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackSummaryBinding2 extends ViewDataBinding {

    protected OnClickListener mClickListener;
    protected String mStatusText;
    protected String mSubtitle;
    public final TextView mSubtitleView;
    public final TextView mStatusView;
    public final TextView mTitleView;

    /**
     * The three views are stored in the order given, and localFieldCount passes straight to
     * ViewDataBinding.
     */
    protected TrackSummaryBinding2(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = title;
        this.mSubtitleView = subtitle;
        this.mStatusView = statusView;
    }
}
