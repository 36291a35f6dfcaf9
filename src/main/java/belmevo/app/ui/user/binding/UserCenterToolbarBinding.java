/*
 * Binds an app bar holding a toolbar and an icon image. Three variables (title, icon drawable,
 * navigation click listener) each set their own dirty bit: 0x1 title, 0x2 icon, 0x4 listener, and
 * 0x8 invalidate-all. executeBindings pushes only the values whose bit, or 0x8, is set. The icon
 * is drawn in the separate ImageView rather than as the toolbar's navigation icon. The click
 * listener is attached to the toolbar through ToolbarBindingAdapters.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

public class UserCenterToolbarBinding extends AbstractToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView iconView;
    private long mDirtyFlags = -1;

    public UserCenterToolbarBinding(final DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root app bar, 1 the toolbar, 2 the icon image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserCenterToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The app bar and toolbar are handed to the base constructor, which exposes them as appBar
        // and toolbar.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[0]
                , (Toolbar) bindings[1]
                );
        this.appBar.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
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
            // 8 is 0x8, which all three masks (0xa, 0x9, 0xc) include, so the next pass applies
            // title, icon and listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // TITLE maps to setToolbarTitle, ICON expects a Drawable, and CLICK_LISTENER expects a
        // View.OnClickListener. A value of another type throws ClassCastException.
        if (UserCodes.TITLE == variableId) {
            this.setToolbarTitle((String) variable);
        } else if (UserCodes.ICON == variableId) {
            this.setNavigationIcon((Drawable) variable);
        } else if (UserCodes.CLICK_LISTENER == variableId) {
            this.setNavigationClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // Sets bit 0x2, which only the icon mask reads.
        this.navigationIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.ICON);
        super.requestRebind();
    }

    @Override
    public void setNavigationClickListener(View.OnClickListener clickListener) {
        this.navigationClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.CLICK_LISTENER);
        super.requestRebind();
    }

    public void setToolbarTitle(String title) {
        // The title is kept in the headline field. Bit 0x1 is checked only by the toolbar title
        // mask.
        this.headline = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toolbarTitle = this.headline;
        Drawable navIcon = this.navigationIcon;
        View.OnClickListener navigationClickListener = this.navigationClickListener;

        // Example: setNavigationIcon sets 0x2. 0x2 & 0xa is non-zero, so the image is updated. 0x9
        // and 0xc miss, so the title and listener are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, navIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, navigationClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
