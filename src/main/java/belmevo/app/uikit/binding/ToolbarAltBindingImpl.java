/*
 * Binds a layout whose one view is a Toolbar to a title, a logo and a navigation click listener.
 * Each of these setters stores its value in a ToolbarBindingBase field, sets one bit and requests
 * a rebind. executeBindings applies the title and logo to the toolbar and installs the listener
 * through ToolbarBindingAdapters, each only when its own bit or the full-refresh bit 0x10 is set.
 * The content description value is stored but sets no bit.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

public class ToolbarAltBindingImpl extends ToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViews = null;

    /**
     * Bit map: 0x2 logo, 0x4 title, 0x8 navigation listener, 0x10 full refresh. It starts as all
     * ones until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ToolbarAltBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViews));
    }

    private ToolbarAltBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The toolbar is the only bound view, at index 0 of the mapping, and the local field count
        // is 0.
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the four listed, so the caller knows the variable
        // was not taken.
        boolean variableSet = true;
        if (BindingIds.contentDescription == variableId) {
            setContentDescription( (String) variable);
        } else if (BindingIds.logo == variableId) {
            setLogo( (Drawable) variable);
        } else if (BindingIds.title == variableId) {
            setTitle( (String) variable);
        } else if (BindingIds.navigationClickListener == variableId) {
            setNavigationOnClickListener( (View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setNavigationOnClickListener(View.OnClickListener clickListener) {
        this.navigationClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.navigationClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(String toolbarTitle) {
        this.title = toolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    public void setLogo(Drawable logo) {
        this.logo = logo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.logo);
        super.requestRebind();
    }
    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable logo = this.logo;
        String toolbarTitle = this.title;
        View.OnClickListener clickListener = this.navigationClickListener;
        // Example: setLogo alone sets 0x2, so only the 0x12 mask matches and only toolbar.setLogo
        // runs. After invalidateAll, 0x10 matches all three masks.
        long dirtyFlagsLogo = dirtyFlags & 0x12L;
        long dirtyFlagsClick = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if (dirtyFlagsLogo != 0) {
            this.toolbar.setLogo(logo);
        }
        if (dirtyFlagsClick != 0) {
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, clickListener);
        }
    }
}
