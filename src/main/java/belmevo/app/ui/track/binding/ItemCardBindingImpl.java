/*
 * Binds a card row of a FrameLayout, an icon ImageView and two TextViews from four variables. Each
 * setter stores its value, ORs in its own bit (title 0x1, subtitle 0x2, click listener 0x4, icon
 * 0x8) and requests a rebind; 0x10 is a full refresh. executeBindings snapshots and clears the
 * bits and updates only the views whose masks hit. The subtitle decides both what the title view
 * shows and whether the icon is visible.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class ItemCardBindingImpl extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;

    public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots with no ids or includes: frame, icon, title view and subtitle view, in the
        // order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the four handled ones; a value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (TrackIntegers.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }
    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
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
        java.lang.String subtitle1 = subtitle;
        android.view.View.OnClickListener clickListener1 = clickListener;
        android.graphics.drawable.Drawable icon1 = icon;
        java.lang.String titleViewText = null;
        int iconViewVisibility = 0;
        boolean subtitle1IsEmpty = false;

        // Mask 0x13 means the title, the subtitle or a full refresh changed; the emptiness test
        // computed here feeds both the text choice and the icon visibility below.
        if ((dirtyFlags & 0x13L) != 0) {

                // TextUtils.isEmpty counts both null and a zero-length string as empty.
                subtitle1IsEmpty = android.text.TextUtils.isEmpty(subtitle1);
            if((dirtyFlags & 0x13L) != 0) {
                if(subtitle1IsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(subtitle1IsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // the icon is hidden while there is no subtitle
                iconViewVisibility = ((subtitle1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x14L) != 0)
        {
            // Attached to the root frame on a listener change (0x4) or a full refresh; passing
            // null clears any earlier listener.
            frameLayout.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x12L) != 0)
        {
            // Only a subtitle change or a full refresh (mask 0x12) touches visibility, so a
            // title-only change keeps the icon as it was.
            iconView.setVisibility(iconViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0)
        {
            // Runs on an icon change or a full refresh (mask 0x18); only the drawable argument is
            // supplied, and every other argument is null.
            belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters.loadImage(iconView, null, (android.graphics.drawable.Drawable) icon1, null, null, null, null);
        }
        // Update TextView Attribute 'text'
        if ((dirtyFlags & 0x13L) != 0)
        {
            // shows the title when the subtitle is empty
            titleViewText = (subtitle1IsEmpty) ? (title1) : (subtitle1);
            // Example: title "A" with subtitle null shows "A"; subtitle "B" shows "B" whatever the
            // title is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
        // Update TextView Attribute 'fontText'
        if ((dirtyFlags & 0x10L) != 0)
        {
            // The subtitle variable is never written to subtitleView; this view only receives a
            // fixed font text, and only on a full refresh (0x10).
            belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(subtitleView, "f707");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
