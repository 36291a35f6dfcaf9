/*
 * Binds a retry row made of a root LinearLayout that takes the click listener, an icon, a title
 * view and the ProgressBar from the base class. The variables are registered under retryTitle and
 * retryClickListener rather than title and clickListener. Bit 0x1 marks the title, 0x2 the
 * listener and 0x4 a full refresh. executeBindings snapshots and clears these bits under the lock
 * and updates only the views whose masks hit.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.R;

public class ItemProgressBindingImpl extends ItemProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ProgressBar has an id; it sits in slot 3, after the root, the icon and the
        // title in slots 0 to 2.
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final com.google.android.material.textview.MaterialTextView titleView;

    public ItemProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.titleView.setTag(null);
        // root
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass sets the icon, the
        // listener and the title together.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the two retry variables return false; a value of the wrong type fails its
        // cast.
        if (TrackIntegers.retryTitle == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.retryClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.retryTitle);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.retryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title1 = title;
        android.view.View.OnClickListener clickListener1 = clickListener;

        if ((dirtyFlags & 0x6L) != 0)
        {
            // Mask 0x6 means a listener change or a full refresh; the whole row, not just the
            // icon, becomes the click target.
            rootLayout.setOnClickListener(clickListener1);
        }
        // Update ImageView icon
        if ((dirtyFlags & 0x4L) != 0)
        {
            // The icon depends on no variable, so it is set only on a full refresh (0x4), using a
            // fixed icon string, two resource colors and a size read from resources at bind time.
            belmevo.app.uikit.bindingadapter.IconBindingAdapter.setIcon(iconView, "f03b", null, getColorFromResource(iconView, R.color.color_primary), null, iconView.getResources().getDimension(R.dimen.iconSize), getColorFromResource(iconView, R.color.white));
        }
        // Update TextView Attribute 'text'
        if ((dirtyFlags & 0x5L) != 0)
        {
            // Mask 0x5 means a new title or a full refresh, so a listener-only change leaves the
            // text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
