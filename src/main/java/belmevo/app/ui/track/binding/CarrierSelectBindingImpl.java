/*
 * Binds a string title into a MaterialTextView and drives one included TrackCardBinding. Setters
 * record change bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * snapshots and clears those bits and pushes the title only when its bit or the full-refresh bit
 * is set. It then always lets the included binding run its own bindings. Bit 0x1 marks a change
 * reported by the included binding, 0x2 a new title and 0x4 a full refresh.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.R;

public class CarrierSelectBindingImpl extends CarrierSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under root index 0, and its binding goes into slot 2, which the private
        // constructor casts to TrackCardBinding.
        sIncludes.setIncludes(0, new String[]{"item_common_select_carrier"}, new int[]{2}, new int[]{R.layout.item_common_select_carrier});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.google.android.material.textview.MaterialTextView titleView;

    public CarrierSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the title
        // view and slot 2 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarrierSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (belmevo.app.ui.track.binding.TrackCardBinding) bindings[2]
            );
        // Registers the included binding as a child of this binding before any bind pass runs.
        this.setContainedBinding(this.carrierSelect);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        // root
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x4 and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carrierSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        carrierSelect.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCarrier((belmevo.app.ui.track.binding.TrackCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarrier(belmevo.app.ui.track.binding.TrackCardBinding CarrierSelect, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1 and returns true; any
        // other field id is ignored and returns false.
        if (fieldId == TrackIntegers._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The title is exposed as TrackIntegers.headerTitle, not TrackIntegers.title.
        if (TrackIntegers.headerTitle == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.headerTitle);
        super.requestRebind();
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

        // Update TextView Attribute 'text'
        if ((dirtyFlags & 0x6L) != 0)
        {
            // Mask 0x6 covers a new title (0x2) and a full refresh (0x4), so a change reported
            // only by the included binding (0x1) skips the text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title1);
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending work in
        // the included binding is flushed here.
        executeBindingsOn(carrierSelect);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
