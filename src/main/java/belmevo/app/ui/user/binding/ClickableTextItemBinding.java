/*
 * Binds a clickable text row. Its setters store a text, a click listener or a boolean that hides
 * the icon, mark a dirty bit and request a rebind. executeBindings() takes a snapshot of the bits
 * under the lock, clears them, then applies only the changed values: the listener on the whole
 * root layout, the text on the title and the icon's visibility. setVariable() maps UserCodes ids
 * onto those setters.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ClickableTextItemBinding extends ToggleTextBindingBase  {
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;
    /**
     * The bits are 1 for text, 2 for the click listener, 4 for the icon flag and 8 for everything.
     * The value starts at -1, so all count as dirty until the constructor's invalidateAll() sets
     * 8.
     */
    private long dirtyFlags = -1L;

    public ClickableTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether a setter or invalidateAll() set it.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside each mask in executeBindings(), so this makes the next pass apply every value
            // once.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (UserCodes.CODE_ITEM_TEXT == variableId) {
            setText((String) variable);
        } else if (UserCodes.CODE_ITEM_CLICK_LISTENER == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            // Unknown ids return false; for the icon id the value is unboxed, so a null throws
            // NullPointerException.
            if (UserCodes.CODE_ICON_HIDDEN != variableId) {
                return false;
            }
            setVisible((Boolean) variable);
        }
        return true;
    }

    /**
     * The icon is shown when the value is false: executeBindings() passes its negation to setVisible.
     */
    public void setVisible(boolean newValue) {
        enabled = newValue;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(UserCodes.CODE_ICON_HIDDEN);
        super.requestRebind();
    }

    public void setClickListener(OnClickListener newValue) {
        clickListener = newValue;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(UserCodes.CODE_ITEM_CLICK_LISTENER);
        super.requestRebind();
    }

    public void setText(String newValue) {
        text = newValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.CODE_ITEM_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textValue;
        View.OnClickListener clickListenerValue;
        boolean enabledValue;
        boolean enabledIcon;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textValue = this.text;
        clickListenerValue = this.clickListener;
        enabledValue = this.enabled;

        // Each mask pairs one setter bit with bit 8: 9 for text, 0xC for the icon flag and 0xA for
        // the listener.
        long textDirty = dirtyFlags & 9L;
        long visibleDirty = dirtyFlags & 0xCL;
        // Stays false unless the icon bit is set; it is used only under that same condition below,
        // so the default is never applied.
        enabledIcon = false;
        long clickDirty = dirtyFlags & 0xAL;
        if (visibleDirty != 0L) {
            // Example: setVisible(true) sets bit 4, so visibleDirty is 4 and enabledIcon is false,
            // which hides the icon; setVisible(false) shows it.
            enabledIcon = enabledValue == false;
        }
        if (clickDirty != 0L) {
            // The listener goes on the root layout, so a tap anywhere on the row reaches it.
            this.rootLayout.setOnClickListener(clickListenerValue);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
        if (visibleDirty != 0L) {
            ViewBindingAdapters.setVisible(this.iconView, null, enabledIcon);
        }
    }

    /**
     * Slot order follows the layout: 0 root, 1 title, 2 icon. Tags are cleared once the views are
     * mapped; invalidateAll() then forces the first full bind.
     */
    private ClickableTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored and never force a rebind.
        return false;
    }
}
