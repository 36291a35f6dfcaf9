/*
 * Base binding for the page_track_main layout. It exposes a coordinator layout, a toolbar binding,
 * a floating action button, a DisableSwipeViewPager and three view stubs, and requires subclasses
 * to bind a title. The static inflate methods build the binding for that layout through the data
 * binding runtime and return it as this base type.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.binding.BasePlainViewBinding;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public abstract class TrackPagerBaseBinding extends ViewDataBinding {
    protected String title;
    // views
    public final BasePlainViewBinding toolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final ViewStubProxy appBarStub;
    public final DisableSwipeViewPager viewPager;
    public final ViewStubProxy tabsStub;
    public final ViewStubProxy footerStub;

    /**
     * Parameter names differ from the fields: appBar, tabs and footer are stored as appBarStub,
     * tabsStub and footerStub.
     */
    protected TrackPagerBaseBinding(Object component, View root, int localFieldCount
        ,BasePlainViewBinding toolbar
        ,CoordinatorLayout coordinatorLayout
        ,FloatingActionButton fab
        ,ViewStubProxy appBar
        ,DisableSwipeViewPager viewPager
        ,ViewStubProxy tabs
        ,ViewStubProxy footer
    ) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.appBarStub = appBar;
        this.viewPager = viewPager;
        this.tabsStub = tabs;
        this.footerStub = footer;
    }
    public abstract void setTitle(String title);
    /**
     * Uses the runtime's default component and delegates to the two-argument overload, which is
     * marked deprecated.
     */
    public static TrackPagerBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrackPagerBaseBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates page_track_main with no parent and no attach.
        return ViewDataBinding.inflateInternal(inflater, TrackResourceIds.page_track_main, null, false, component);
    }
}
