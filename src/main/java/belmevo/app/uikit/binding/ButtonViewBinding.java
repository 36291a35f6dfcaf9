/*
 * Binds a caption, button text, click listener and visibility flag onto a button layout. Each
 * setter stores its value in an inherited field and ORs its own bit into mDirtyFlags under the
 * object's lock. It then notifies the property and requests a rebind. executeBindings later copies
 * and clears the flags, then writes only the views whose bits are set. Bit 0x10 is part of every
 * mask, so the invalidateAll call in the constructor makes the first pass write all four values.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ButtonViewBinding extends ButtonBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The icon view is found by its id and put in slot 3 of the bindings array, which the
        // constructor casts to ImageView; slots 0 to 2 are the tagged views.
        VIEWS_WITH_IDS.put(ViewIds.icon, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * Starts with every bit set and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ButtonViewBinding(DataBindingComponent bindingComponent, View root
    ) {
        // mapBindings fills an array of 4 views from the root, indexed as in VIEWS_WITH_IDS and
        // the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ButtonViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read on the three tagged views; the icon, found
        // by id, is left alone.
        this.button.setTag(null);
        this.container.setTag(null);
        this.captionView.setTag(null);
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
            // Sets only the full-pass bit 0x10, without the four value bits, because every mask in
            // executeBindings already includes 0x10.
            mDirtyFlags = 16;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // An unknown id leaves everything unchanged and returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (BindingIds.buttonVisible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BindingIds.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BindingIds.caption == variableId) {
            setCaption((String) variable);
        }
        else if (BindingIds.buttonClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaption(String Caption
    ) {
        this.caption = Caption;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings holds while it swaps the
            // flags out, so a caption set during a pass is rebound on the next pass rather than
            // lost.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.caption);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible
    ) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.buttonVisible);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String ButtonText
    ) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.buttonText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener
    ) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.buttonClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step gives this pass a fixed set of
            // work. Setters that run while it writes the views start a fresh set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Visible = visible;
        String ButtonText = buttonText;
        String Caption = caption;
        android.view.View.OnClickListener ClickListener = clickListener;

        // Each mask is one value bit plus 0x10. For example, 0x18 = 0x8 (clickListener) | 0x10, so
        // a call that only sets the caption (0x4) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

                this.button.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                TextViewBindingAdapter.setText(this.button, ButtonText);
        }
        if ((dirtyFlags & 0x11L) != 0) {



            // The whole container, not just the button, follows visible; the adapter's second
            // Boolean is passed as null.
            ViewBindingAdapters.setVisible(this.container,Visible , (Boolean) null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // 0x14 = caption bit 0x4 | 0x10; a null caption is handed to the adapter
                // unchanged.
                TextViewBindingAdapter.setText(this.captionView, Caption);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): caption
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
