/*
 * Binds a single TextView root to a string and a click listener. Each setter stores its value in
 * an inherited field, sets one dirty bit, notifies and requests a rebind. executeBindings
 * snapshots the mask and updates the text or the listener when its bit or the full-rebind bit 0x4
 * is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TrackTextViewBinding extends ClickTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TrackTextViewBinding(DataBindingComponent component, View root) {
        // One slot, the root TextView itself.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private TrackTextViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case TrackIntegers.text :
                setText((String) variable);
                return true;
            case TrackIntegers.listener :
                setListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.listener);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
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
            // Snapshot and clear under the lock, so a setter during this pass lands in the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TextValue = text;
        android.view.View.OnClickListener ListenerValue = clickListener;
        // Example: after setListener alone the snapshot is 0x2, so only the listener is reapplied;
        // 0x5 & 0x2 is zero, so the text stays.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(ListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, TextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
