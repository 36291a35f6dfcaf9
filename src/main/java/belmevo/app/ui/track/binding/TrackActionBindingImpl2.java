/*
 * Binds six variables (two click listeners, an icon drawable, a count, a title and a subtitle)
 * onto five views: the root LinearLayout, two TextViews, the badge and a Button. Each setter
 * stores its value in a superclass field, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the flags and writes only the values whose bit, or the
 * full-refresh bit 0x40, is set. The count controls whether the badge is visible, and the subtitle
 * becomes the badge's text. Every read and write of mDirtyFlags holds the object's lock, so
 * setters and the bind pass see a consistent set of bits.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TrackActionBindingImpl2 extends TrackTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the object reports pending work even before invalidateAll
     * narrows it to 0x40. Bits: 0x1 primary listener, 0x2 icon, 0x4 count, 0x8 title, 0x10
     * secondary listener, 0x20 subtitle, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView4;

    public TrackActionBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the root: slot 0 is the root LinearLayout, 1 and 2 are
        // TextViews, 3 is the badge passed to the superclass, and 4 is the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    private TrackActionBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first bind pass writes every view, including the fixed
        // font texts that only bit 0x40 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough, because every mask checked in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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
        if (TrackIntegers.primaryClickListener == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.iconDrawable == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (TrackIntegers.count == variableId) {
            setCount((Integer) variable);
        }
        else if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.secondaryClickListener == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.icon = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.iconDrawable);
        super.requestRebind();
    }
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.count);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.onClick = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.primaryClickListener);
        super.requestRebind();
    }
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.onLongClick = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mPrimaryClickListener = this.onClick;
        android.graphics.drawable.Drawable mIconDrawable = this.icon;
        java.lang.Integer mCount = this.count;
        java.lang.String mTitle = this.title;
        android.view.View.OnClickListener mSecondaryClickListener = this.onLongClick;
        java.lang.String mSubtitle = this.subtitle;
        int secondaryEnabled = 0;

        long temp = 0;
        temp = dirtyFlags & 0x44L;
        // Example: a count of 200000 makes local1 true, so visibility is 8 (GONE). A null count
        // unboxes to 0, so visibility stays 0 (VISIBLE).
        if (temp != 0) {
            // The badge is hidden once the count exceeds 190000.
            boolean local1 = ViewDataBinding.safeUnbox(mCount) > 190000;
            if ((temp & 0x44L) != 0) {
                dirtyFlags |= local1 ? 0x100L : 0x80L;
            }
            secondaryEnabled = ((local1) ? (8) : (0));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setOnClickListener(mPrimaryClickListener);
        }
        // View.setBackground exists only from API 16, so on older builds the icon drawable is not
        // applied.
        if (((dirtyFlags & 0x42L) != 0) && (getBuildSdkInt() >= 16)) {
            this.mboundView1.setBackground(mIconDrawable);
        }
        // The font texts are constants, so only a full refresh writes them; no setter does.
        if ((dirtyFlags & 0x40L) != 0) {
            android.widget.TextView mboundView1__binding = this.mboundView1;
            TextViewBindingAdapters.setFontText(mboundView1__binding, "f007");
            android.widget.Button mboundView4__binding = this.mboundView4;
            TextViewBindingAdapters.setFontText(mboundView4__binding, "f059");
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView4.setOnClickListener(mSecondaryClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, mSubtitle);
        }

        // Uses the same mask as the count block above, so secondaryEnabled always holds a value
        // computed in this pass when it is applied.
        if ((dirtyFlags & 0x44L) != 0) {
            this.badge.setVisibility(secondaryEnabled);
        }
    }
}
