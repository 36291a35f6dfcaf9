/*
 * Binds one string onto a layout whose root is itself the text view. setText stores the string,
 * sets bit 1 and requests a rebind; invalidateAll sets bit 2 for a full pass; executeBindings
 * writes the text when either bit is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TrackTitleItemBinding extends TrackTitleBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no views are looked up by id and the root is the only slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TrackTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object arg) {
        boolean z = true;
        // Any id other than text returns false; a non-String arg throws ClassCastException at the
        // cast.
        if (TrackIntegers.text == id) {
            setText((String) arg);
        } else {
            z = false;
        }
        return z;
    }

    public void setText(String arg1) {
        mText = arg1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String androidTextViewTextTitleItem;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so a concurrent setText leaves its bit for the next
            // pass.
            mDirtyFlags = 0L;
        }
        androidTextViewTextTitleItem = mText;
        // After setText alone the flags are 1 and 1 & 3 is 1, so the text is written; after
        // invalidateAll they are 2 and 2 & 3 is 2, so the current text, possibly null, is written.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mTextView, androidTextViewTextTitleItem);
        }
    }

    private TrackTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, which is cast to TextView and becomes mTextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]);
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means nothing is observed, so this always returns false.
        return false;
    }
}
