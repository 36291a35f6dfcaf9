/*
 * Binds a title and a navigation click listener onto the toolbar of a layout that also holds an
 * app bar, tabs and a pager. Each setter stores its value, ORs a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the object lock and pushes only the
 * changed values to the toolbar. Bit 1 is the title, bit 2 the listener and bit 4 a full rebind,
 * which invalidateAll sets and the constructor triggers so the first pass writes both values.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

public class ToolbarTabsBinding extends MainPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the app bar, tabs and pager ids to slots 2, 3 and 4 of the bindings array; the
     * coordinator at slot 0 and the toolbar at slot 1 are not listed, so mapBindings finds them by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only the full-rebind bit remains, and both masks in
            // executeBindings contain it, so both views are rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object arg) {
        // Returns false for any id other than title and clickListener so the caller knows the
        // variable is not in this layout; an argument of the wrong type throws ClassCastException
        // at the cast.
        boolean z = true;
        if (TrackIntegers.title == id) {
            setTitle((String) arg);
        } else if (TrackIntegers.clickListener == id) {
            setClickListener((View.OnClickListener) arg);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setClickListener(View.OnClickListener arg1) {
        clickListener = arg1;
        synchronized (this) {
            // Bit 2 is matched by mask 6 in executeBindings, so only the listener is reapplied and
            // the title is left alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(String arg1) {
        title = arg1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String androidToolbararTitleMainPagerTitle;
        android.view.View.OnClickListener androidToolbararClickListenerMainPagerClickListener;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter running at the same time
            // either lands in this pass or leaves its bit for the next one.
            mDirtyFlags = 0L;
        }
        androidToolbararTitleMainPagerTitle = title;
        androidToolbararClickListenerMainPagerClickListener = clickListener;
        // After setTitle alone the flags are 1: 1 & 6 is 0, so the listener is skipped, and 1 & 5
        // is 1, so only the title is written.
        if ((dirtyFlags & 6L) != 0L) {
            ToolbarBindingAdapters.setNavigationClickListener(toolbar, androidToolbararClickListenerMainPagerClickListener);
        }
        if ((dirtyFlags & 5L) != 0L) {
            toolbar.setTitle(androidToolbararTitleMainPagerTitle);
        }
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (TabLayout) bindings[3]
                , (Toolbar) bindings[1]
                , (ViewPager) bindings[4]);
        // The binding tags on these two views have served mapBindings and are cleared; setRootTag
        // then tags the root with this binding.
        this.coordinator.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable fields are tracked and
        // no field change ever causes a rebind.
        return false;
    }
    static {
        sViewsWithIds.put(TrackViewIds.appBar, 2);
        sViewsWithIds.put(TrackViewIds.tabs, 3);
        sViewsWithIds.put(TrackViewIds.viewPager, 4);
    }
}
