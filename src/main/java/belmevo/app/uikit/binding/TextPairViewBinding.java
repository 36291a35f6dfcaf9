/*
 * Binds two strings into two TextViews inside a LinearLayout. setFirstText and setSecondText store
 * the value, set bit 0x1 or 0x2 under the lock, notify the property and request a rebind.
 * executeBindings copies and clears the flags, then writes the first text to mboundView1 and the
 * second to mboundView2. invalidateAll sets 0x4, which both masks include, so the first pass
 * writes both.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;

public class TextPairViewBinding extends TextPairBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There is no id table, so all three views come from the layout's tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public TextPairViewBinding(DataBindingComponent bindingComponent, View root
    ) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TextPairViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(
        ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
        ) {
        synchronized(this) {
            // 0x4 is the full-pass bit, included in both masks of executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // Only the two text ids are accepted; any other id returns false.
        if (BindingIds.firstText == variableId) {
            setFirstText((String) variable);
        }
        else if (BindingIds.secondText == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstText(String FirstText
    ) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.firstText);
        super.requestRebind();
    }

    public void setSecondText(String SecondText
    ) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock leaves setter calls made during the writes for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String FirstText = firstText;
        String SecondText = secondText;

        // 0x5 = firstText bit 0x1 | 0x4. For example, setFirstText alone gives flags 0x1: 0x1 &
        // 0x5 is nonzero and 0x1 & 0x6 is zero, so only mboundView1 is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {


                TextViewBindingAdapter.setText(this.mboundView1, FirstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // 0x6 = secondText bit 0x2 | 0x4; a null value goes to the adapter unchanged.
                TextViewBindingAdapter.setText(this.mboundView2, SecondText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 1 (0x2L): secondText
        flag 2 (0x4L): null
    flag mapping end*/
}
