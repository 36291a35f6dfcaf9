/*
 * Binds one String to the layout's only TextView, which is also the root view. setText sets dirty
 * bit 1 and invalidateAll sets bit 2. executeBindings writes the text when either bit is set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTextBindingImpl2 extends ItemTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 makes everything dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final TextView textView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observables are registered, so field changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the text code is accepted, and a non-String value makes the cast throw.
        if (belmevo.app.ui.user.UserCodes.CODE_TEXT != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String value = this.text;
        // 3 covers both bits. Example: after setText alone the flags are 1, 1 & 3 is nonzero, and
        // the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
    }

    public ItemTextBindingImpl2(DataBindingComponent component, View view) {
        // One view is mapped: the TextView at slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private ItemTextBindingImpl2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
