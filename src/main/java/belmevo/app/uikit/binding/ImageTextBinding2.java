/*
 * Binds a visibility flag and a label text onto an image-and-text layout. setVisible and setText
 * store the value, set bit 0x1 or 0x2 under the lock, notify the property and request a rebind.
 * executeBindings copies and clears the flags, then applies visible to the container and the text
 * to labelView. invalidateAll sets 0x4, which both masks include, so the first pass writes both.
 * The image view is looked up but never written by this binding.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ImageTextBinding2 extends ImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The image view is found by id into slot 2; slot 0 is the container and 1 the label.
        VIEWS_WITH_IDS.put(ViewIds.image, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * All bits set until invalidateAll in the constructor narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root
    ) {
        // Three slots: the container, the label and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelView.setTag(null);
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
        // Only the visible and text ids are handled; any other id returns false.
        if (BindingIds.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BindingIds.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text
    ) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible
    ) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock leaves later setter calls for the next pass.
            mDirtyFlags = 0;
        }
        Boolean Visible = visible;
        String Text = text;

        // 0x5 = visible bit 0x1 | 0x4. For example, setVisible(false) sets 0x1, so this block
        // runs, while the text block (0x6) is skipped unless the text was also set.
        if ((dirtyFlags & 0x5L) != 0) {


            // The container's visibility follows visible; the adapter's second argument is passed
            // as null.
            ViewBindingAdapters.setVisible(this.container,Visible , (Boolean) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // 0x6 = text bit 0x2 | 0x4; a null text goes to the adapter unchanged.
                TextViewBindingAdapter.setText(this.labelView, Text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
