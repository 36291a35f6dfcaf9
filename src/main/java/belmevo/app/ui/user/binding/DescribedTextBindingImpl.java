/*
 * Shows one description both as a TextView's text and as an ImageView's content description,
 * inside a LinearLayout. setDescription sets bit 0x1 and requests a rebind. executeBindings clears
 * the mask and applies the value when bit 0x1 or the full-refresh bit 0x4 is set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.BR;

public class DescribedTextBindingImpl extends DescribedTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no views found only by id; all three views are mapped through
        // their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    public DescribedTextBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private DescribedTextBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange returns false
        // for any input.
        super(_bindingComponent, _root, 0
            );
        this.mboundView0 = (LinearLayout) _bindings[0];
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
                // 0x4 is the full-refresh bit. Assigning it replaces any pending 0x1, which the
                // 0x5 test covers anyway.
                mDirtyFlags = 0x4L;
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
        if (BR.state == variableId) {
            // A null value for BR.state throws NullPointerException on the int cast.
            setState((int) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(int state) {
        this.state = state;
    }
    public void setDescription(@Nullable java.lang.CharSequence description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a concurrent setter leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence description = this.description;

        if ((dirtyFlags & 0x5L) != 0) {
                // setContentDescription exists from API level 4 on, so the image gets the
                // description only on builds at or above that level. The text is set either way.
                if (getBuildSdkInt() >= 4) {
                    this.mboundView1.setContentDescription(description);
                }
            TextViewBindingAdapter.setText(this.mboundView2, description);
        }
    }
}
