/*
 * Binds one string to a TextView inside a FrameLayout root. setText stores the string, sets bit
 * 0x1 and requests a rebind. executeBindings then writes the string with the library's
 * TextViewBindingAdapter.setText when that bit or the invalidate-all bit 0x2 is set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;

public class TextFrameBinding2 extends BaseTextViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final FrameLayout frame;

    public TextFrameBinding2(DataBindingComponent component, View view) {
        // Two views are mapped: index 0 is the FrameLayout, and index 1 is the label TextView
        // passed up to the parent.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private TextFrameBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        this.label.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id checked is BindingIds.label, so callers must set the string under that id. A
        // non-String variable fails the cast.
        if (BindingIds.label == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        // Mask 0x3 joins the text bit and invalidate-all. For example, the constructor's
        // invalidateAll leaves 0x2, so the first pass writes whatever text holds, which is null if
        // setText was never called.
        long flag_dirty_0 = (dirtyFlags & 0x3L);
        if (flag_dirty_0 != 0) {

            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
