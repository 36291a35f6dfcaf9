/*
 * Binds a button item. Its setters store a text, a click listener or an image value, set a dirty
 * bit and request a rebind. executeBindings() then takes a snapshot of the bits under the lock and
 * applies only the changed values to the mapped button and image view. setVariable() routes values
 * by UserCodes id to the same setters.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;

/**
 * 可点击的类型的按钮
 */
public class ClickableButtonItemBinding extends ItemBindingBase {
    /**
     * Both are null: views are mapped through the tags on the layout, with no included layouts and
     * no id lookup table.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AppCompatButton button;
    @NonNull
    private final ImageView iconView;
    /**
     * The bits are 1 for text, 2 for the click listener, 4 for the image and 8 for everything. The
     * value starts at -1, which marks all as dirty, until invalidateAll() sets it to 8.
     */
    private long dirtyFlags = -1L;

    public ClickableButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 root layout, 1 button and 2 image view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask in executeBindings(), so the next pass applies all values.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (UserCodes.CODE_BUTTON_TEXT == variableId) {
            setText((String) variable);
        } else if (UserCodes.CODE_BUTTON_CLICK_LISTENER == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            if (UserCodes.CODE_ICON_RES != variableId) {
                return false;
            }
            // The value is unboxed here, so a null passed for this id throws NullPointerException.
            setLevel((Integer) variable);
        }
        return true;
    }

    /**
     * Stores into mode; executeBindings() passes it to loadImage as the image argument.
     */
    public void setLevel(int newValue) {
        mode = newValue;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(UserCodes.CODE_ICON_RES);
        super.requestRebind();
    }

    public void setText(String newValue) {
        text = newValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.CODE_BUTTON_TEXT);
        super.requestRebind();
    }

    /**
     * Stores into label, which executeBindings() reads as the button's click listener.
     */
    public void setClickListener(OnClickListener newValue) {
        label = newValue;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(UserCodes.CODE_BUTTON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textValue;
        View.OnClickListener clickListenerValue;
        // The flags are read and cleared under the same lock the setters use, so a setter that
        // runs during this pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textValue = this.text;
        clickListenerValue = this.label;
        int level = this.mode;

        // Example: after setText alone the flags are 1; 1 & 9 is nonzero while 1 & 0xC and 1 & 0xA
        // are zero, so only the button text is rewritten.
        long textDirty = dirtyFlags & 9L;
        long levelDirty = dirtyFlags & 0xCL;
        long click = dirtyFlags & 0xAL;
        if (click != 0x0L) {
            button.setOnClickListener(clickListenerValue);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(button, textValue);
        }
        if (levelDirty != 0L) {
            ImageViewBindingAdapters.loadImage(iconView, null, level, null, null, null, null);
        }
    }

    private ClickableButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (AppCompatButton) bindings[1];
        this.button.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets the flags to 8, so the first pass applies the text, the listener and the image
        // together.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
