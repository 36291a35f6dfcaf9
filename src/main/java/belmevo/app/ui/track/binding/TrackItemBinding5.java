/*
 * Binds a click listener, two strings and a drawable onto a root frame, an icon, a
 * MaterialTextView label and a description TextView, all four mapped in this class. Setters write
 * inherited fields and set bits 0x1 listener, 0x2 setTitle, 0x4 icon and 0x8 setSubtitle, while
 * invalidateAll sets 0x10. executeBindings takes and clears those bits under the lock, derives the
 * label text and an icon-null flag from the fields, and updates only the views whose mask meets a
 * set bit. The description gets a fixed string, written only on a full refresh.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackItemBinding5 extends TrackHeaderBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final android.widget.ImageView mIcon;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mLabel;
    @NonNull
    private final android.widget.TextView mDescription;

    // One bit per variable plus one for the constant bindings; set bits are still to be bound
    private long mDirtyFlags = -1L;

    public TrackItemBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: 0 root frame, 1 icon, 2 label, 3 description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrackItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mLabel = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mLabel.setTag(null);
        this.mDescription = (android.widget.TextView) bindings[3];
        this.mDescription.setTag(null);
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
            // 0x10 is part of every mask in executeBindings, so it forces all views, the fixed
            // description text included, to be rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (TrackIntegers.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (TrackIntegers.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stores into the inherited subtitle field, which executeBindings reads as Title for the
        // label and the icon's content description.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
        // Bit 0x4 drives both the drawable and the icon's visibility.
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Stores into the inherited title field, which executeBindings reads as Subtitle, the
        // label's fallback.
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x1; the listener goes on the root frame, so the whole item is clickable.
        this.clickHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.clickHandler);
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
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // Title and Subtitle come from the subtitle and title fields respectively, matching what
        // setTitle and setSubtitle write.
        java.lang.String Title = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String Subtitle = this.title;

        java.lang.String titleJavaLangObjectNull = null;
        boolean iconAndroidGraphicsDrawableNullIconIconBoolean1 = false;
        boolean titleNull = false;

        // 0x1a joins setTitle's 0x2, setSubtitle's 0x8 and 0x10, the three bits the label depends
        // on.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Only null falls back, so an empty title stays empty. Example: Title null and
            // Subtitle "Mix" shows Mix, while Title "A" shows A whatever Subtitle holds.
            titleNull = (Title) == (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the label falls back to the subtitle when there is no title
            titleJavaLangObjectNull = ((titleNull) ? (Subtitle) : (Title));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // True exactly when no drawable is set; it is passed to setVisible for the icon view.
            iconAndroidGraphicsDrawableNullIconIconBoolean1 = ((icon) == (null)) ? (true) : (false);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.mRootFrame.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The content description uses Title alone, with no fallback to Subtitle, and is set
            // only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
            this.mIcon.setContentDescription(Title);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // loadImage receives only the drawable; every other argument is null.
            ImageViewBindingAdapters.loadImage(this.mIcon, null, icon, null, null, null, null);
            ViewBindingAdapters.setVisible(this.mIcon, null, iconAndroidGraphicsDrawableNullIconIconBoolean1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, titleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh passes this test, since no setter sets 0x10; the fixed string
            // goes to setFontText.
            TextViewBindingAdapters.setFontText(this.mDescription, "f707");
        }
    }
}
