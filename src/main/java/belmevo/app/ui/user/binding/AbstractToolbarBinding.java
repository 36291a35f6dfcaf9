/*
 * Declares an abstract data-binding base for an app bar with a toolbar. It holds a headline, a
 * navigation icon and a navigation click listener, and two abstract setters cover the icon and the
 * listener.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    protected View.OnClickListener navigationClickListener;
    protected Drawable navigationIcon;
    protected String headline;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * The app bar and toolbar views come from the subclass's view mapping and are exposed as final
     * public fields.
     */
    protected AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setNavigationIcon(Drawable navigationIcon);
    public abstract void setNavigationClickListener(View.OnClickListener navigationClickListener);
}
