/*
 * Abstract data binding base for a detail layout that nests two included bindings, a
 * TextInputBindingBase header and a TrackInputBinding3 footer, next to three text views and two
 * LinearLayout containers. The constructor stores all of these as public final fields, so code
 * holding the binding can reach the views directly. It also holds the layout variables: expanded
 * and loading flags, an item, a title and five click listeners. Abstract setters are declared for
 * the item, the title and the listeners; expanded and loading have none here, so any access to
 * them is left to a subclass.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TrackDetailBinding4
        extends ViewDataBinding
{
    protected boolean expanded;
    protected boolean loading;
    protected Object item;
    protected View.OnClickListener firstClickListener;
    protected String title;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected View.OnClickListener fourthClickListener;
    protected View.OnClickListener itemClickListener;
    /**
     * includedHeader and includedFooter are bindings of included layouts, not views, so their own
     * variables are set through them.
     */
    public final TextInputBindingBase includedHeader;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView actionView;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    public final TrackInputBinding3 includedFooter;

    protected TrackDetailBinding4(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextInputBindingBase includedHeader,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView actionView,
            LinearLayout leftContainer, LinearLayout rightContainer,
            TrackInputBinding3 includedFooter
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.includedFooter = includedFooter;
    }

    public abstract void setItem(@Nullable Object item);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);

    public abstract void setFourthClickListener(@Nullable View.OnClickListener fourthClickListener);

    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    public abstract void setTitle(@Nullable String title);
}
