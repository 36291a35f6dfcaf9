/*
 * Binds one material text view, which is also the root, to a string under the title id. setText
 * stores the value in the inherited title field, sets bit 1, notifies and requests a rebind;
 * executeBindings takes and clears the bits under the lock and writes the text when bit 1 or the
 * full-rebind bit 2 is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;

public class TextItemBinding extends TrackTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 text set, 2 full rebind from invalidateAll.
     */
    private long mDirtyFlags;
    
    private final MaterialTextView text;

    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
        boolean z = true;
        // Only the title id is handled and other ids return false without storing; a non-String
        // value throws ClassCastException.
        if (TrackIntegers.title == i) {
            setText((String) obj);
            return z;
        }
        z = false;
        return z;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setText(String str) {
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Copying and clearing together under the lock keeps a setText call made during this pass
        // from being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        // 3 combines both bits; for example, invalidateAll makes j 2, and 2 & 3 is nonzero, so the
        // text is rewritten.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, str);
        }
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1L;
        this.text = (MaterialTextView) objArr[0];
        this.text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
