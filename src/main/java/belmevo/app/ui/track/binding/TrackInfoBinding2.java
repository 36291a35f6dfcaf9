/*
 * Binds two strings to two text views inside a linear layout root. setFirstText stores into the
 * inherited text field and setSecondText into title, each setting its own dirty bit and requesting
 * a rebind. executeBindings snapshots the mask and updates a view only when its string's bit or
 * the full-rebind bit 0x4 is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TrackInfoBinding2 extends TrackTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TrackInfoBinding2(DataBindingComponent component, View root) {
        // Three slots: the root layout and its two text views, all found by binding tag, since
        // neither includes nor ids are mapped.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private TrackInfoBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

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
            // 0x4 is in both view masks, so one full pass rewrites both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a non-String value for either id throws
        // ClassCastException.
        switch (variableId) {
            case TrackIntegers.firstText :
                setFirstText((String) variable);
                return true;
            case TrackIntegers.secondText :
                setSecondText((String) variable);
                return true;
        }
        return false;
    }

    public void setFirstText(String FirstText) {
        // Stored in text and shown in mboundView2 under mask 0x5.
        this.text = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.firstText);
        super.requestRebind();
    }
    public void setSecondText(String SecondText) {
        // Stored in title and shown in mboundView1 under mask 0x6.
        this.title = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.secondText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing the pass lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FirstTextValue = text;
        java.lang.String SecondTextValue = title;
        // Example: after setSecondText alone the snapshot is 0x2. 0x6 & 0x2 is nonzero, so
        // mboundView1 updates, while 0x5 & 0x2 is zero, so mboundView2 keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, SecondTextValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, FirstTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 1 (0x2L): secondText
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
