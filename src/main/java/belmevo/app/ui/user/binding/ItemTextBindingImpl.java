/*
 * Binds a click listener to a ConstraintLayout root, an image resource to its ImageView and a
 * string to its TextView. The bits are 0x1 clickListener, 0x2 imageRes, 0x4 text and 0x8 full
 * refresh. Every test in executeBindings pairs one variable bit with 0x8. Each setter stores its
 * value, marks its bit, notifies and requests a rebind, and the pass copies and clears the mask
 * before applying anything.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.BR;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;

public class ItemTextBindingImpl extends ItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    public ItemTextBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // There are no observable fields, so onFieldChange always returns false.
        super(_bindingComponent, _root, 0
            );
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) _bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces any pending bits; 0x8 is in all three tests, so every
                // view is reapplied.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.imageRes == variableId) {
            // A null value for BR.imageRes throws NullPointerException on the int cast.
            setImageRes((int) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageRes);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // An imageRes that was never set is 0, and it is still passed to loadImage on the first
        // full pass.
        int imageRes = this.imageRes;
        java.lang.String text = this.text;

        // Example: after setText alone, the mask is 0x4. The 0x9 and 0xa tests fail and 0xc
        // passes, so only the TextView is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // The listener goes on the root layout, so a tap anywhere on it fires; passing null
            // clears it.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapters.loadImage(this.mboundView1, null, imageRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
