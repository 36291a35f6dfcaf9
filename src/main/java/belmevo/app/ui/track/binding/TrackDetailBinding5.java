/*
 * Binds seven variables onto an icon, a title, a divider and a subtitle view passed up to
 * TrackInfoBinding3, plus a click listener on the inner ConstraintLayout. setVariable routes each
 * variable id to a setter, and each setter writes one inherited field, sets its own bit in
 * mDirtyFlags from 0x1 to 0x40, notifies observers and requests a rebind. executeBindings swaps
 * the flags out under the lock and, for each view, tests a mask made of its source bit plus 0x80,
 * the full-refresh bit that invalidateAll sets. A setter's name does not always match the field it
 * writes, so each setter below notes the field and the view it reaches.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackDetailBinding5 extends TrackInfoBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // One bit per variable plus one for the constant bindings; set bits are still to be bound
    private long mDirtyFlags = -1L;

    public TrackDetailBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: 0 root frame, 1 layout, 2 title, 3 divider, 4 icon, 5
        // subtitle; the four views at 2 to 5 go to the super constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrackDetailBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.iconView.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone satisfies every mask in executeBindings, since each mask includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The detail id goes to setSubtitle and iconDescription to setTitle; any id not listed
        // returns false.
        if (TrackIntegers.detail == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (TrackIntegers.iconDrawable == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (TrackIntegers.badge == variableId) {
            setBadge((java.lang.String) variable);
        }
        else if (TrackIntegers.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (TrackIntegers.iconDescription == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (TrackIntegers.badgeIcon == variableId) {
            setBadgeIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Writes the subtitle field, used for the icon's content description and for the emptiness
        // flag given to setVisible on the icon; bit 0x10.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.iconDescription);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable java.lang.String badge) {
        // Writes the title field, shown on titleView through setFontText; bit 0x4.
        this.title = badge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.badge);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // Bit 0x8; the Boolean, null included, is passed straight to setVisible for the divider.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.selected);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
        // Writes the badgeIcon field, which becomes the iconView drawable; bit 0x2.
        this.badgeIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.iconDrawable);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        // Writes the badge field, which becomes subtitleView's text; bit 0x1.
        this.badge = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.detail);
        super.requestRebind();
    }
    @Override
    public void setBadgeIcon(@Nullable android.graphics.drawable.Drawable icon) {
        // Writes the icon field, which becomes titleView's background; bit 0x20.
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.badgeIcon);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener handler) {
        // Bit 0x40; the handler goes on mRootLayout, not the outer frame.
        this.clickHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        synchronized(this) {
            // Copying and clearing together keeps a setter that runs during the pass from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value set mid-pass may show here while
        // its bit waits; the next pass then applies it again.
        java.lang.String badge = this.badge;
        android.graphics.drawable.Drawable icon = this.badgeIcon;
        java.lang.String title = this.title;
        java.lang.Boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable badgeIcon = this.icon;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        boolean subtitleEmpty = false;

        // 0x90 is the subtitle-field bit 0x10 plus 0x80; TextUtils.isEmpty is true both for null
        // and for a zero-length string.
        if ((dirtyFlags & 0x90L) != 0) {
            subtitleEmpty = android.text.TextUtils.isEmpty(subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The content description is set only when getBuildSdkInt() is at least 4, while
            // visibility is updated regardless.
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(subtitle);
            }
            ViewBindingAdapters.setVisible(this.iconView, null, subtitleEmpty);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        // 0xc0 is the handler bit 0x40 plus 0x80; a null handler clears the listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mRootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, badgeIcon);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapters.setFontText(this.titleView, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // 0x88 is the selected bit plus 0x80.
            ViewBindingAdapters.setVisible(this.dividerView, null, selected);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Example: after only setSubtitle("x") the pass sees 0x1, so this is the only block
            // that runs and subtitleView shows x.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, badge);
        }
    }
}
