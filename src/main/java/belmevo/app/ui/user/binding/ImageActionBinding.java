/*
 * Binds a text, a click listener and a mode onto one ImageView. The text becomes its content
 * description and the listener its click handler. The mode goes to
 * ImageViewBindingAdapters.loadImage with every other argument null. Each setter stores its value,
 * sets its own dirty bit and requests a rebind, and executeBindings applies only the parts whose
 * bits, or the full-rebind bit, are set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;

public class ImageActionBinding extends TextActionBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the text changed, 0x2 the click listener, 0x4 the mode, and 0x8 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    private final ImageView imageView;
    public ImageActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageActionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        );
        this.imageView = ( ImageView)bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask below, so all three
                // parts are set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.CODE_TEXT == variableId) {

            setText((java.lang.String) variable);
        }
        else if (UserCodes.CODE_CLICK_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        }
        else if (UserCodes.CODE_MODE == variableId) {

            // The value must be a non-null Integer, because this cast unboxes it.
            setMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_MODE);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_TEXT);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so setters called during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = this.text;
        View.OnClickListener ClickListener = this.clickListener;
        int Mode = this.mode;



        if ((dirtyFlags & 0x9L) != 0) {

                // The content description is set only when the build SDK level is at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.imageView.setContentDescription(Text);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.imageView.setOnClickListener(ClickListener);
        }
        // Example: setMode(2) leaves 0x4. Since 0x4 & 0xc is non-zero, the image reloads, while
        // 0x4 & 0x9 and 0x4 & 0xa are 0, so the description and listener stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {

                belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters.loadImage(this.imageView, null, Mode, null, null, null, null);
        }
    }
}
