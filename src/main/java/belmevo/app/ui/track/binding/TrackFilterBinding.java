/*
 * Abstract binding base for a row with a CheckBox, a Flow helper and title, subtitle and footer
 * TextViews. It holds the views as final fields, plus seven nullable values that subclass setters
 * fill. The getters return the stored values unchanged, so each one is null until its setter runs.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class TrackFilterBinding extends ViewDataBinding {

    /**
     * The views arrive already located by the subclass and are assigned once here.
     */
    protected TrackFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox CheckBox
        , Flow Flow
        , TextView TitleView
        , TextView SubtitleView
        , TextView FooterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = CheckBox;
        this.flow = Flow;
        this.titleView = TitleView;
        this.subtitleView = SubtitleView;
        this.footerView = FooterView;
    }
    public final CheckBox checkBox;
    public final Flow flow;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    @Nullable
    protected Drawable mIcon;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mFooter;
    /**
     * Boxed rather than primitive, so null is a third state distinct from true and false.
     */
    @Nullable
    protected Boolean mChecked;
    @Nullable
    protected Boolean mSelected;
    @Nullable
    protected View.OnClickListener mClickListener;

    public abstract void setChecked(Boolean Checked);

    public abstract void setIcon(Drawable Icon);

    public abstract void setTitle(String Title);

    public abstract void setSelected(Boolean Selected);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setFooter(String Footer);


    public Drawable getIcon() {

    
    return mIcon;

    }


    public String getTitle() {

    
    return mTitle;

    }


    /**
     * Returns the boxed value, so it may be null; a caller that unboxes it must check for null
     * first.
     */
    public Boolean isSelected() {

    
    return mSelected;

    }


    public View.OnClickListener getClickListener() {

    
    return mClickListener;

    }


    public String getSubtitle() {

    
    return mSubtitle;

    }


    public String getFooter() {

    
    return mFooter;

    }
}
