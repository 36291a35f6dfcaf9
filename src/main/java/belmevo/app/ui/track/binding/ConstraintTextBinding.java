/*
 * Binds two text views in a constraint layout: the first shows a title in a given color, the
 * second a subtitle with a click listener. Setters store values in fields inherited from
 * TrackActionItemBinding, set a dirty bit, notify and request a rebind; executeBindings takes and
 * clears the bits and updates only the matching views. No fields are observed, so onFieldChange
 * always returns false and only the setters or invalidateAll cause work.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;

public class ConstraintTextBinding extends TrackActionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 title, 2 subtitle, 4 color, 8 click listener, 16 full rebind.
     */
    private long mDirtyFlags;
    
    private final MaterialTextView firstText;
    
    private final ConstraintLayout root;
    
    private final MaterialTextView secondText;

    public ConstraintTextBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, holding the root, the first text and the second text, with no includes or
        // id lookups.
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
        // The title id goes to the first text, subtitle to the second and titleColor to the color;
        // a wrong type throws ClassCastException and an unknown id returns false.
        if (TrackIntegers.title == i) {
            setFirstText((String) obj);
        } else if (TrackIntegers.subtitle == i) {
            setSecondText((String) obj);
        } else if (TrackIntegers.titleColor == i) {
            setTextColor((Integer) obj);
        } else if (TrackIntegers.onSubtitleClick != i) {
            return false;
        } else {
            setOnClick((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setSecondText(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(TrackIntegers.onSubtitleClick);
        super.requestRebind();
    }

    public void setTextColor(Integer num) {
        // The color is kept in the inherited field named visibility and read back from it in
        // executeBindings.
        this.visibility = num;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(TrackIntegers.titleColor);
        super.requestRebind();
    }

    public void setFirstText(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 16, which every mask in executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        int i = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str3 = this.title;
        String str4 = this.subtitle;
        Integer num = this.visibility;
        View.OnClickListener onClickListener = this.clickListener;
        // Each mask adds the full-rebind bit 16 to a field bit: 17 title, 18 subtitle, 20 color,
        // 24 listener. After only setSecondText, j is 2, so only the second text is updated.
        if ((j & 17) != 0) {
            str = str3;
        } else {
            str = null;
        }
        if ((18 & j) != 0) {
            str2 = str4;
        } else {
            str2 = null;
        }
        if ((20 & j) != 0) {
            // safeUnbox turns a null color into 0, which setTextColor applies as fully
            // transparent.
            i = ViewDataBinding.safeUnbox(num);
        }
        if ((j & 17) != 0) {
            TextViewBindingAdapter.setText(this.firstText, str);
        }
        if ((20 & j) != 0) {
            this.firstText.setTextColor(i);
        }
        if ((24 & j) != 0) {
            this.secondText.setOnClickListener(onClickListener);
        }
        if ((j & 18) != 0) {
            TextViewBindingAdapter.setText(this.secondText, str2);
        }
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero observed field slots, matching onFieldChange ignoring every call.
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll below replaces them with 16.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        this.firstText = (MaterialTextView) objArr[1];
        this.firstText.setTag(null);
        this.secondText = (MaterialTextView) objArr[2];
        this.secondText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
