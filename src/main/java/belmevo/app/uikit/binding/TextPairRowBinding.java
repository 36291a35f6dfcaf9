/*
 * Binds a primary string, a secondary string and a click listener onto a FrameLayout row. The
 * primary text goes to primaryLabel through the library's TextViewBindingAdapter. The secondary
 * text goes to secondaryLabel through setFontText, together with a visibility call based on
 * whether it is empty, and the listener goes to the inner LinearLayout. Setters use bits 0x1, 0x2
 * and 0x4 and invalidateAll uses 0x8; executeBindings applies each update whose mask shares a bit
 * with the cleared set.
 */
package belmevo.app.uikit.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TextPairRowBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    // views
    private final FrameLayout frame;
    private final LinearLayout container;

    private long dirtyFlags = -1;

    /**
     * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
     *                         {@code DataBindingUtil.getDefaultComponent()}
     * @param root             The root of the inflated layout hierarchy
     */
    public TextPairRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 4 views: frame at 0, container at 1 and the two labels at 2 and 3. The
        // private constructor passes the labels to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and each mask in executeBindings (0x9, 0xa, 0xc) includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BindingIds.primaryText == variableId) {
            setPrimaryText((String) variable);
        } else if (BindingIds.secondaryText == variableId) {
            setSecondaryText((String) variable);
        } else if (BindingIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void setPrimaryText(String primaryText) {
        // The primary value is stored in the secondaryText field. executeBindings reads that field
        // back as primaryTextObject, so the value lands on primaryLabel, and the two places must
        // change together.
        this.secondaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.primaryText);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String secondaryText) {
        // Likewise, the secondary value is stored in primaryText and read back as
        // secondaryTextObject.
        this.primaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondaryText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryTextObject = this.secondaryText;
        String secondaryTextObject = this.primaryText;
        boolean secondaryTextEmpty = false;
        View.OnClickListener clickListenerObject = this.clickListener;
        long v9L = dirtyFlags & 0x9L;
        long v10L = dirtyFlags & 0xaL;
        // Emptiness is computed only when the secondary text is dirty. Example:
        // setSecondaryText(null) sets 0x2, and TextUtils.isEmpty(null) is true, as it is for an
        // empty string.
        if (v10L != 0) {
            secondaryTextEmpty = TextUtils.isEmpty(secondaryTextObject);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(clickListenerObject);
        }
        // 0x9 is the primary text's bit plus the full-rebind bit.
        if (v9L != 0) {
            // TextView binding adapter
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryTextObject);
        }
        // The text and the visibility call share one mask, so they are applied together.
        // setVisible receives null as its second argument and the emptiness result as its third.
        if (v10L != 0) {
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(this.secondaryLabel, secondaryTextObject);
            // View binding adapter
            ViewBindingAdapters.setVisible(this.secondaryLabel, null, secondaryTextEmpty);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    private TextPairRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes primaryLabel and bindings[2] becomes secondaryLabel. The superclass
        // assigns them, so the tag clearing below goes through its fields.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
