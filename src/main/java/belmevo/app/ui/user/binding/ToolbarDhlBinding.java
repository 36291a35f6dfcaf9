/*
 * Binds the partner toolbar layout's app bar, toolbar and logo to a navigation icon and click
 * listener, using the dirty-bit scheme: setters record a bit and request a rebind, and
 * executeBindings applies only what changed. It observes no fields, so onFieldChange never causes
 * a rebind.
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

import belmevo.app.ui.user.BR;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

/**
 * The partner toolbar (toolbar_dhl): app bar, toolbar and the logo image; the icon (bit 0x1) goes
 * to the logo, the click listener (0x2) to the toolbar's navigation button; 0x4 binds both.
 */
public class ToolbarDhlBinding extends AbstractToolbarBinding {
    /**
     * No includes and no views found by id alone: mapBindings fills the 3 slots (app bar, toolbar,
     * logo) from binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView logoView;
    private long mDirtyFlags = -1;

    public ToolbarDhlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarDhlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as no observable is watched.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, so the next pass sets the logo and the listener even when
            // both are null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.navigationIcon == variableId) {
            setNavigationIcon((Drawable) variable);
        } else if (BR.navigationClickListener == variableId) {
            setNavigationClickListener((View.OnClickListener) variable);
        } else {
            // Any other variable id is rejected with false and nothing is stored.
            return false;
        }
        return true;
    }

    @Override
    public void setNavigationIcon(Drawable navigationIcon) {
        this.navigationIcon = navigationIcon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationIcon);
        super.requestRebind();
    }

    @Override
    public void setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navigationClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setNavigationClickListener alone the snapshot is 0x2, so 0x6 matches and
        // 0x5 does not: only the toolbar listener is set and the logo keeps its drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoView, navigationIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, navigationClickListener);
        }
    }
}
