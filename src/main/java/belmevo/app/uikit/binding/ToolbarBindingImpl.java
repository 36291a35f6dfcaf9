/*
 * Binds a layout whose one view is a Toolbar through the ToolbarBinding2 base, using its inherited
 * icon, menuTitle, navClickListener and navTitle fields. setVariable routes the title, logo and
 * navigation ids to setters that store a value, set one dirty bit and request a rebind.
 * executeBindings applies each value to the toolbar only when its bit or the full-refresh bit 0x10
 * is set. The content description id is stored in navTitle without setting a bit.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

public class ToolbarBindingImpl extends ToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViews = null;

    /**
     * Bit map: 0x2 logo, 0x4 title, 0x8 navigation listener, 0x10 full refresh. It starts as all
     * ones until the constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViews));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (androidx.appcompat.widget.Toolbar) bindings[0]);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, present in all three masks, so the next pass sets the title, logo and
            // listener together.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.contentDescription == variableId) {
            setContentDescription( (String) variable);
        } else if (BindingIds.logo == variableId) {
            setLogo( (Drawable) variable);
        } else if (BindingIds.title == variableId) {
            // The title id goes to setMenuTitle and the navigation id to setNavClickListener, the
            // overridden setters of the base class.
            setMenuTitle( (String) variable);
        } else if (BindingIds.navigationClickListener == variableId) {
            setNavClickListener( (View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavClickListener(View.OnClickListener navClickListener) {
        this.navClickListener = navClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.navigationClickListener);
        super.requestRebind();
    }
    @Override
    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    public void setLogo(Drawable logo) {
        this.icon = logo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.logo);
        super.requestRebind();
    }

    public void setContentDescription(String contentDescription) {
        this.navTitle = contentDescription;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets bits for the next one.
            this.mDirtyFlags = 0L;
        }
        Drawable logo = this.icon;
        String menuTitle = this.menuTitle;
        View.OnClickListener navClickListener = this.navClickListener;
        // Example: setMenuTitle then setLogo leave 0x6. 0x6 & 0x14 and 0x6 & 0x12 are nonzero but
        // 0x6 & 0x18 is zero, so the title and logo are applied and the listener is not
        // reinstalled.
        long dirtyFlagsLogo = dirtyFlags & 0x12L;
        long dirtyFlagsNavClick = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x14L) != 0) {
            toolbar.setTitle(menuTitle);
        }
        if (dirtyFlagsLogo != 0) {
            toolbar.setLogo(logo);
        }
        if (dirtyFlagsNavClick != 0) {
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, navClickListener);
        }
    }
}
