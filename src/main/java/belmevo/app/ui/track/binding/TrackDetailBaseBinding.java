/*
 * Declares the views and variables of a detail item layout: nine view references fixed at
 * construction and thirteen bindable values, each with an abstract setter and a plain getter. The
 * getters only return the protected fields, so they reflect a value once a subclass setter has
 * stored it and give null or false before that.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TrackDetailBaseBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the views a subclass passes in; never reassigned.
     */
    public final ImageView mIconView;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final MaterialTextView mDateView;
    public final MaterialTextView mStatusView;
    public final MaterialTextView mCountView;
    public final MaterialTextView mAmountView;
    public final MaterialTextView mLabelView;
    public final ConstraintLayout mRoot;

    /**
     * Each field mirrors one setter below; subclasses write it and the getters read it back.
     */
    protected String mTitle;
    protected Drawable mIcon;
    /**
     * mSelected and mExpanded are primitives and read false until set, while the strings,
     * drawables and listeners read null.
     */
    protected boolean mSelected;
    protected String mSubtitle;
    protected String mDate;
    protected String mStatus;
    protected Drawable mBadgeIcon;
    protected String mCount;
    protected String mAmount;
    protected String mLabel;
    protected boolean mExpanded;
    protected View.OnClickListener mOnClick;
    protected View.OnClickListener mOnLongClick;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected TrackDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mIconView
        , TextView mTitleView
        , TextView mSubtitleView
        , MaterialTextView mDateView
        , MaterialTextView mStatusView
        , MaterialTextView mCountView
        , MaterialTextView mAmountView
        , MaterialTextView mLabelView
        , ConstraintLayout mRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mIconView = mIconView;
        this.mTitleView = mTitleView;
        this.mSubtitleView = mSubtitleView;
        this.mDateView = mDateView;
        this.mStatusView = mStatusView;
        this.mCountView = mCountView;
        this.mAmountView = mAmountView;
        this.mLabelView = mLabelView;
        this.mRoot = mRoot;
    }

    /**
     * Abstract: a subclass decides how the value reaches the views and must also store it in the
     * field for getTitle to return it; the other setters follow the same rule.
     */
    public abstract void setTitle(String mTitle);

    public abstract void setIcon(Drawable mIcon);

    public abstract void setSelected(boolean mSelected);

    public abstract void setSubtitle(String mSubtitle);

    public abstract void setDate(String mDate);

    public abstract void setOnClick(android.view.View.OnClickListener mOnClick);

    public abstract void setOnLongClick(android.view.View.OnClickListener mOnLongClick);

    public abstract void setBadgeIcon(Drawable mBadgeIcon);

    public abstract void setCount(String mCount);

    public abstract void setAmount(String mAmount);

    public abstract void setLabel(String mLabel);

    public abstract void setExpanded(boolean mExpanded);

    public abstract void setStatus(String mStatus);


    /**
     * Returns the last title a subclass setter stored, or null if none was stored.
     */
    public String getTitle() {

    
    return mTitle;

    }


    public Drawable getIcon() {

    
    return mIcon;

    }


    /**
     * Returns the stored flag, which is false until setSelected has stored a value.
     */
    public boolean getSelected() {

    
    return mSelected;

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


    public Drawable getBadgeIcon() {

    
    return mBadgeIcon;

    }


    public String getCount() {

    
    return mCount;

    }


    public String getAmount() {

    
    return mAmount;

    }


    public String getLabel() {

    
    return mLabel;

    }


    /**
     * Returns the stored flag, which is false until setExpanded has stored a value.
     */
    public boolean getExpanded() {

    
    return mExpanded;

    }


    public String getStatus() {

    
    return mStatus;

    }
}
