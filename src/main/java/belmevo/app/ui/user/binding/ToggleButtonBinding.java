/*
 * Concrete ActionButtonBinding for a tappable frame that holds a text and an icon. The listener
 * goes on the frame, the text goes on the text view, and the icon's visibility follows the inverse
 * of the enabled flag. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * matching views, with 0x8 standing for the first bind.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ToggleButtonBinding extends ActionButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root frame from slot 0; it receives the click listener, not the text view.
     */
    private final FrameLayout container;
    private final TextView textView;
    private final ImageView iconView;
    // bits: 0x1 text, 0x2 clickListener, 0x4 enabled, 0x8 initial bind
    private long mDirtyFlags = -1L;

    /**
     * Maps three tagged views: the frame, the text and the icon.
     */
    public ToggleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, and none of the setters registers anything.
        super(bindingComponent, root, 0
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and schedules the first bind, which applies the text, the listener
        // and the icon visibility together.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ENABLED is cast to Boolean and unboxed, so null throws NullPointerException. Other unknown
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.BUTTON_TEXT == variableId) {
            setText((String) variable);
        } else if (UserCodes.ON_CLICK_LISTENER == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (UserCodes.ENABLED == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4; the value reaches the view only as its inverse in executeBindings.
     */
    @Override
    public void setEnabled(final boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.ENABLED);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2; a null listener clears the frame's listener on the next bind.
     */
    @Override
    public void setOnClickListener(@Nullable final android.view.View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable final String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.BUTTON_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean notEnabled = false;
        boolean enabled = this.enabled;

        // Mask 0xc means enabled changed or this is the first bind. Outside that case notEnabled
        // stays false and is not used.
        if ((dirtyFlags & 0xcL) != 0) {

            notEnabled = !enabled;

        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Example: setEnabled(false) leaves the flags at 0x4. 0x4 & 0xc is nonzero, so notEnabled
        // is true and is passed to setVisible for the icon, while 0x4 & 0xa and 0x4 & 0x9 are
        // zero, so the listener and the text are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.iconView, null, notEnabled);
        }
    }
}
