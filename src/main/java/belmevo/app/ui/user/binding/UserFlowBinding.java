/*
 * Abstract binding for a row with an icon, a frame container, a Flow helper, three texts and a
 * divider. It exposes every view as a final field and leaves each setter to a subclass. The
 * constructor only stores the views it is given. The protected fields hold the bound values for a
 * subclass to assign and read.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

public abstract class UserFlowBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final Flow flow;

    public final ImageFilterView icon;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;
    public final View divider;
    /**
     * The booleans here start false, and the strings and listeners start null, until assigned.
     */
    protected boolean showIcon;
    protected String title;
    protected boolean showDivider;
    protected View.OnClickListener clickListener;
    protected String subtitle;
    protected String hint;
    /**
     * A second listener, separate from clickListener, with its own setter below.
     */
    protected View.OnClickListener actionListener;
    protected boolean selected;
    protected boolean enabled;

    protected UserFlowBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, Flow flow, ImageFilterView imageFilterView, TextView firstView, TextView secondView, TextView thirdView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
        this.flow = flow;
        this.icon = imageFilterView;
        this.firstText = firstView;
        this.secondText = secondView;
        this.thirdText = thirdView;
        this.divider = dividerView;
    }

    /**
     * setCollapsed and setVisible have no backing field declared in this class, unlike the other
     * setters.
     */
    public abstract void setCollapsed(boolean collapsed);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setActionListener(View.OnClickListener onClickListener);

    public abstract void setHint(String hint);
}
