/*
 * Binds a single text view to one string under the title id. The setter stores the string in the
 * inherited hint field, sets a dirty bit and requests a rebind, and executeBindings takes and
 * clears the bits and writes the text when needed. No fields are observed.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class PlainTextBinding extends TrackHintBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 text set, 2 full rebind.
     */
    private long mDirtyFlags;
    
    /**
     * The root view itself, held in slot 0 of the single-slot array.
     */
    private final TextView text;

    public PlainTextBinding(DataBindingComponent bindingComponent, View view) {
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
        // Only the title id is accepted and any other returns false; a non-String value throws
        // ClassCastException.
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

    /**
     * Notifies TrackIntegers.title even though the value goes into hint, matching the id setVariable
     * dispatches on.
     */
    public void setText(String str) {
        this.hint = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which the mask 3 in executeBindings covers.
            this.mDirtyFlags = 2L;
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
        String str = this.hint;
        // Mask 3 is the text bit plus the full-rebind bit, so the text is written after either
        // setText or invalidateAll; a null string is passed through to the adapter.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, str);
        }
    }

    private PlainTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1L;
        this.text = (TextView) objArr[0];
        this.text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
