/*
 * Binds a row holding an icon and a text, taking the text, icon drawable, click listener and
 * selected state from fields in IconTextBinding. Each setter stores its value, sets its dirty bit,
 * notifies and requests a rebind; executeBindings takes and clears the bits and touches only the
 * views whose bits are set. Selected state is shown by tinting the row, and the text doubles as
 * the icon's content description. No fields are observed, so changes arrive only through the
 * setters or invalidateAll.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.R;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class IconLinearBinding extends IconTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 icon, 2 selected, 4 text, 8 click listener, 16 full rebind; 32 and 64 are set inside
     * executeBindings on the local copy only.
     */
    private long mDirtyFlags;
    /**
     * The icon image view, in slot 2.
     */
    private final ImageView mboundView2;
    /**
     * The text view, in slot 1.
     */
    private final MaterialTextView mboundView3;
    private final LinearLayout root;

    public IconLinearBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (TrackIntegers.icon == i) {
            setIcon((Drawable) obj);
        } else if (TrackIntegers.selected == i) {
            // The value is unboxed into setSelected's boolean, so a null value throws
            // NullPointerException.
            setSelected((Boolean) obj);
        } else if (TrackIntegers.text == i) {
            setText((String) obj);
        } else if (TrackIntegers.onIconClick == i) {
            setOnClick((View.OnClickListener) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setOnClick(View.OnClickListener onClickListener) {
        this.onClick = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(TrackIntegers.onIconClick);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(TrackIntegers.selected);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 16, which each mask in executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable drawable2 = this.icon;
        boolean z3 = this.selected;
        String str2 = this.text;
        View.OnClickListener onClickListener2 = this.onClick;
        int i = 0;
        // hide the icon view when no drawable is bound
        boolean z2 = (j & 17) != 0 && drawable2 == null;
        // 18 is the selected bit 2 plus full rebind 16. For example, setSelected(true) makes j 2,
        // so the row gets the transparent color and the other views are skipped.
        if ((j & 18) != 0) {
            if (z3) {
                j |= 64;
            } else {
                j |= 32;
            }
            LinearLayout layout;
            int i2;
            if (z3) {
                layout = this.root;
                i2 = android.R.color.transparent;
            } else {
                layout = this.root;
                i2 = R.color.itemBackground;
            }
            // Resolves the chosen color resource against the root view.
            i = ViewDataBinding.getColorFromResource(layout, i2);
        }
        // 20 covers the text (4 plus 16) and 24 the listener (8 plus 16).
        long j4 = j & 20;
        long j5 = j & 24;
        if ((j & 18) != 0) {
            ViewBindingAdapters.setTintColor(this.root, i);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str2);
            // The content description is set only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(str2);
            }
        }
        if (j5 != 0) {
            this.mboundView2.setOnClickListener(onClickListener2);
        }
        // 17 is the icon bit 1 plus 16; the drawable and the icon's visibility are updated
        // together.
        if ((j & 17) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawable2);
            ViewBindingAdapters.setVisible(this.mboundView2, null, z2);
        }
    }

    private IconLinearBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll below replaces them with 16.
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        this.mboundView3 = (MaterialTextView) objArr[1];
        this.mboundView3.setTag(null);
        this.mboundView2 = (ImageView) objArr[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
