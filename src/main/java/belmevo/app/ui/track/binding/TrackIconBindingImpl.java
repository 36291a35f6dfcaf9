/*
 * Binds an icon drawable and a title onto an ImageView and a TextView inside a LinearLayout root.
 * setIcon and setTitle override the superclass setters: each stores its value, sets bit 0x1 or 0x2
 * and requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the lock. It then writes the icon when 0x1 or 0x4 is set, and the title when 0x2 or 0x4 is
 * set.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackIconBindingImpl extends TrackStatusBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1, so every bit reads dirty before invalidateAll runs from the constructor.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public TrackIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private TrackIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps the icon and iconTitle ids to their setters; any other id returns false and changes
        // nothing.
        if (TrackIntegers.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (TrackIntegers.iconTitle == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        // requestRebind only schedules the pass; the value reaches the view when executeBindings
        // runs.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.iconTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mIcon = this.icon;
        java.lang.String mTitle = this.title;

        // Example: setTitle alone leaves the flags at 0x2, so 0x5 masks to zero and the ImageView
        // keeps its current drawable while only the TextView is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            final android.widget.ImageView mboundView1__binding = this.mboundView1;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView1__binding, mIcon);
        }
        // A full refresh (0x4) matches both masks, so the first pass writes both views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
    }
}
