/*
 * Binds a FrameLayout that holds an image and a label, and sets a fixed font text on the label on
 * each full refresh. It has no variables and observes no fields, so its only dirty bit is 0x1.
 * invalidateAll sets that bit and executeBindings consumes it.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

public class ImageTextFrameBindingImpl extends ImageTextFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id text lands in slot 2, which the constructor passes as the ImageView;
        // the frame and label fill slots 0 and 1.
        sViewsWithIds.put(R.id.text, 2);
    }

    public ImageTextFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.frame.setTag(null);
        this.label.setTag(null);
        // root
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, which the constructor calls, so the font text is
        // applied on the first pass and after any later full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.label, "f010");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
