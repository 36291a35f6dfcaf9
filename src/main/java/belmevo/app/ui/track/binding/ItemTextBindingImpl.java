/*
 * Binds a two-line text row whose title and subtitle TextViews sit in a root LinearLayout. The
 * variables are registered under itemTitle, itemSubtitle and itemClickListener. Bit 0x1 marks the
 * listener, 0x2 the subtitle, 0x4 the title and 0x8 a full refresh. Each setter ORs in its bit and
 * requests a rebind, and executeBindings snapshots and clears the bits and updates only the views
 * whose masks hit.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class ItemTextBindingImpl extends ItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;

    public ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots with no ids or includes: the root, the title view and the subtitle view, in
        // the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        // root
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
            // A full refresh sets only 0x8, which is part of every mask in executeBindings, so all
            // three views update on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.itemTitle == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.itemSubtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (TrackIntegers.itemClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id, and the passed value is not stored.
            return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.itemTitle);
        super.requestRebind();
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.itemSubtitle);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.itemClickListener);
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
        android.view.View.OnClickListener clickListener1 = clickListener;
        java.lang.String subtitle1 = subtitle;
        java.lang.String title1 = title;

        if ((dirtyFlags & 0x9L) != 0)
        {
            // The listener is attached to the subtitle view only; the root layout and the title
            // view get none.
            subtitleView.setOnClickListener(clickListener1);
        }
        // Update TextView Attribute 'text'
        if ((dirtyFlags & 0xcL) != 0)
        {
            // The title goes through TextViewBindingAdapter.setText, which skips the call when the
            // text is unchanged, while the subtitle below is set directly on every hit of its
            // mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title1);
        }
        // Update TextView Attribute 'text'
        if ((dirtyFlags & 0xaL) != 0)
        {
            // Mask 0xa means a subtitle change or a full refresh; a null subtitle goes straight to
            // setText and shows as empty text.
            this.subtitleView.setText(subtitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
