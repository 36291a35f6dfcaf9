/*
 * Binds a FrameLayout with one TextView to two values kept in the superclass: a string shown as
 * the text, and an enabled flag that picks between two colour resources. The setters mark bit 0x1
 * (text) or 0x2 (enabled) and request a rebind. Bit 0x4 is the full-refresh state set by
 * invalidateAll. executeBindings clears the bits under the lock and then applies only the parts
 * they cover.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;

public class TrackPreviewTextBinding extends ToggleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.TextView textView;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public TrackPreviewTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrackPreviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The title id goes to setTitle, which writes value, and the enabled id goes to
        // setVisible, which writes enabled. Other ids return false.
        if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.enabled == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the superclass field enabled and marks bit 0x2, so the next pass recomputes the
     * text colour (mask 0x6).
     */
    public void setVisible(boolean Visible) {
        this.enabled = Visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.enabled);
        super.requestRebind();
    }
    /**
     * Stores into value and marks bit 0x1, so the next pass reapplies only the text (mask 0x5).
     */
    public void setTitle(String Title) {
        this.value = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so changes made during the pass set fresh
        // bits.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String value = this.value;
        boolean enabled = this.enabled;
        // Stays 0 outside its mask, but it is applied only under the same mask.
        int textColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (enabled) ? 0x10L : 0x8L ;
            }
            // getColorFromResource resolves the colour through the text view's context. enabled =
            // true picks text_enabled and false picks text_disabled.
            textColor = ViewDataBinding.getColorFromResource(textView,  enabled ?  TrackColors.text_enabled :  TrackColors.text_disabled);

        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on bit 0x1 or on the full refresh 0x4.
            TextViewBindingAdapter.setText(textView,value);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            textView.setTextColor(textColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): enabled
        flag 2 (0x4L): all
    flag mapping end*/
}
