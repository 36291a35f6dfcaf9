/*
 * Binds one string to the textView field of its TextViewBinding parent, which sits inside a
 * FrameLayout root, using TextViewBindingAdapters.setFontText. setText stores the value in the
 * inherited text field, sets bit 0x1 and requests a rebind. The pass applies the value when that
 * bit or the invalidate-all bit 0x2 is set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TitleTextBinding extends TextViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final FrameLayout frame;

    public TitleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[1] is the TextView handed to the parent constructor, and bindings[0] is the
        // FrameLayout kept here.
        super(component, view, 0, (TextView) bindings[1]);
        this.textView.setTag(null);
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
        // Only BindingIds.text is handled: a non-String variable fails the cast, and other ids
        // return false.
        if (BindingIds.text == variableId) {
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
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared inside the lock and text is read afterwards, so a setText during
        // the pass re-marks bit 0x1 and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // For example, setText("Hi") gives 0x1, 0x1 & 0x3 is nonzero, and setFontText receives
        // "Hi".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapters.setFontText(this.textView, text);
        }
    }
}
