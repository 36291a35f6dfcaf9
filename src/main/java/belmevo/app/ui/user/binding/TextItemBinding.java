/*
 * Binds a string and a click listener onto a single TextView that is itself the root. Each setter
 * stores into an inherited field, ORs bit 1 or 2 into mDirtyFlags and requests a rebind.
 * invalidateAll sets bit 4, and executeBindings applies each value when its own bit or bit 4 is
 * set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;

public class TextItemBinding extends ItemActionBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final TextView textView;

    // 1. if bit value is 0, represent not dirty.
    // 2. if bit value is 1, represent dirty.
    private long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the TextView at index 0, which is the root itself, so no ids or includes are
        // needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // No views are passed to ItemActionBinding and no local observable fields are registered.
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which both masks in executeBindings include.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.text == variableId) {
            setText((String) variable);
        } else if (UserCodes.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids fall through here and the method returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.text);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(UserCodes.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock; setter calls made during this pass set bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;

        // 5 is text bit 1 or all bit 4.
        // 6 is listener bit 2 or all bit 4.
        if ((dirtyFlags & 6) != 0) {
            // For example, after setClickListener alone dirtyFlags is 2, so only the listener is
            // replaced and the text is left unchanged.
            this.textView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
