/*
 * Declares a card item's view references and seven bindable values. The views are fixed in the
 * constructor; each value has an abstract setter for subclasses and a getter that returns the
 * stored protected field, or null until a setter stores one.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TrackCardBinding extends ViewDataBinding {

    /**
     * Public final references assigned once in the constructor from the views a subclass passes
     * in; they are never reassigned.
     */
    public final ImageView mIconView;
    public final Flow mTitleFlow;
    public final Flow mTextFlow;
    public final TextView mTitleView;
    public final ImageView mArrowView;
    public final MaterialTextView mDateView;
    public final MaterialTextView mStatusView;

    protected String mTitle;
    protected String mSubtitle;
    /**
     * Both click fields are View.OnClickListener, including mOnLongClick, so whatever binds it
     * receives a click callback type.
     */
    protected View.OnClickListener mOnClick;
    protected String mDate;
    protected String mStatus;
    protected String mTime;
    protected View.OnClickListener mOnLongClick;

    protected TrackCardBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mIconView
        , Flow mTitleFlow
        , Flow mTextFlow
        , TextView mTitleView
        , ImageView mArrowView
        , MaterialTextView mDateView
        , MaterialTextView mStatusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mIconView = mIconView;
        this.mTitleFlow = mTitleFlow;
        this.mTextFlow = mTextFlow;
        this.mTitleView = mTitleView;
        this.mArrowView = mArrowView;
        this.mDateView = mDateView;
        this.mStatusView = mStatusView;
    }

    /**
     * Setters are abstract: a subclass decides how each value reaches the views and must store it
     * in the matching field for the getter to return it.
     */
    public abstract void setTitle(String mTitle);

    public abstract void setSubtitle(String mSubtitle);

    public abstract void setDate(String mDate);

    public abstract void setOnClick(android.view.View.OnClickListener mOnClick);

    public abstract void setOnLongClick(android.view.View.OnClickListener mOnLongClick);

    public abstract void setStatus(String mStatus);

    public abstract void setTime(String mTime);

    /**
     * The getters return the fields as stored, with no copy and no default, so each returns null
     * until the matching setter has run.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDate() {
        return mDate;
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public View.OnClickListener getOnLongClick() {
        return mOnLongClick;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTime() {
        return mTime;
    }
}
