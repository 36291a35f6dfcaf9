/*
 * Binds a title, a subtitle and a click listener onto a ConstraintLayout root, the inherited
 * textView and a MaterialTextView. Each setter stores its value, sets one dirty bit (0x1
 * headerTitle, 0x2 headerSubtitle, 0x4 click listener) and requests a rebind; invalidateAll sets
 * 0x8, which every mask in executeBindings includes. The click listener and the headerTitle text
 * both go to the MaterialTextView, while the headerSubtitle text goes to textView.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackHeaderBindingImpl extends TrackActionBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public TrackHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is the TextView handed to the superclass as textView, and
        // 2 is the MaterialTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private TrackHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id leaves every field untouched and returns false.
        boolean variableSet = true;
        if (TrackIntegers.headerTitle == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.headerSubtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        // The headerSubtitle value is stored in title, and executeBindings sends it to textView
        // under mask 0xa.
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.headerSubtitle);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        // The headerTitle value is stored in subtitle, and executeBindings sends it to
        // mboundView2 under mask 0x9.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.headerTitle);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs mid-pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, after the flags were taken, and the blocks below write these
        // locals.
        java.lang.String mTitle = this.title;
        java.lang.String mSubtitle = this.subtitle;
        android.view.View.OnClickListener mClickListener = this.clickListener;

        // Example: after only setClickListener the flags are 0x4, so this block runs, while 0x9
        // and 0xa both come out zero and neither text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(mClickListener);
        }
        // Example: setTitle("Inbox") leaves 0x1, which matches 0x9, so mboundView2 shows that
        // text; a null title is passed on unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mSubtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
        }
    }
}
