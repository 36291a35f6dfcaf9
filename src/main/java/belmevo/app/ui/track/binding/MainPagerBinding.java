/*
 * Declares a pager screen binding that exposes its coordinator, app bar, tabs, toolbar and pager
 * views as public final fields, with a title and a click listener as variables. The static inflate
 * methods build it from the page_track_carrier_list layout. The getters return whatever the
 * subclass setters last stored in the protected fields.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class MainPagerBinding extends androidx.databinding.ViewDataBinding {

    // Fields
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    protected android.view.View.OnClickListener clickListener;
    protected String title;

    /** Inflates and binds the layout for a MainPagerBinding 
     * using the default binding component.
     */
    public static MainPagerBinding inflate(final android.view.LayoutInflater inflater) {
        // Passes along the default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout for a MainPagerBinding
     * with the given binding component.
     */
    @Deprecated
    public static MainPagerBinding inflate(final LayoutInflater inflater,
             final Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself; the cast expects the layout's binding to be a MainPagerBinding.
        return (MainPagerBinding)inflateInternal(inflater, belmevo.app.ui.track.R.layout.page_track_carrier_list, null, false, bindingComponent);
    }

    protected MainPagerBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, com.google.android.material.tabs.TabLayout tabs, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setTitle(String title);

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTitle() {
        return title;
    }
}
