/*
 * Binds a status row of two labels, an icon and three divider views. Six values arrive through
 * setVariable or typed setters, and each setter sets its own dirty bit. executeBindings derives
 * visibility flags, a text color and a font weight from the stored values and applies them only to
 * the views whose bits are set. The icon is set only on a full rebind, because it uses resources
 * alone.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackDimens;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.IconBindingAdapter;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackStatusBinding extends TrackStatusBindingBase     {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final View dividerTop;
    private final View dividerBottom;
    private final View dividerLine;
    private final ImageFilterView iconView;
    private final TextView primaryLabel;
    private final TextView secondaryLabel;
    /**
     * Bits: 0x1 secondary text, 0x2 text color, 0x4 collapsed, 0x8 primary text, 0x10 hidden
     * divider, 0x20 emphasized, 0x40 full invalidation; -1 marks everything dirty.
     */
    private long mDirtyFlags = -1;
    public TrackStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TrackStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) bindings[1];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[2];
        this.dividerBottom.setTag(null);
        this.dividerLine = (View) bindings[3];
        this.dividerLine.setTag(null);
        this.iconView = (ImageFilterView) bindings[4];
        this.iconView.setTag(null);
        this.primaryLabel = (TextView) bindings[5];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[6];
        this.secondaryLabel.setTag(null);
        // Ending with invalidateAll makes the first pass run with 0x40, so every view and the icon
        // get their initial values.
        setRootTag(root);      invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, which is why it passes 0 local fields, so no
        // field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter; an unknown id returns false, and a wrong value
        // type makes the cast throw ClassCastException.
        if (TrackIntegers.secondaryText == variableId) {
            setSecondaryText((String) variable);
        }
        else if (TrackIntegers.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (TrackIntegers.collapsed == variableId) {
            setCollapsed((Boolean) variable);
        }
        else if (TrackIntegers.primaryText == variableId) {
            setPrimaryText((String) variable);
        }
        else if (TrackIntegers.hiddenDivider == variableId) {
            setHiddenDivider((Boolean) variable);
        }
        else if (TrackIntegers.emphasized == variableId) {
            setEmphasized((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.primaryText);
        super.requestRebind();
    }
    @Override
    public void setTextColor(Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.textColor);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.secondaryText);
        super.requestRebind();
    }
    @Override
    public void setEmphasized(Boolean Emphasized) {
        this.mEmphasized = Emphasized;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.emphasized);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(Boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.collapsed);
        super.requestRebind();
    }
    @Override
    public void setHiddenDivider(Boolean HiddenDivider) {
        this.mHiddenDivider = HiddenDivider;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.hiddenDivider);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryText = this.mSecondaryText;
        Integer textColor = this.mTextColor;
        Boolean collapsed = this.mCollapsed;
        String primaryText = this.mPrimaryText;
        Boolean hiddenDivider = this.mHiddenDivider;
        Boolean emphasized = this.mEmphasized;
        int textColorValue = 0;
        boolean notCollapsed = false;
        boolean notHiddenDivider = false;
        boolean notEmphasized = false;
        String textStyle = null;
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null Integer into 0, which Android reads as a fully transparent
            // color.
            textColorValue = ViewDataBinding.safeUnbox(textColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null collapsed flag unboxes to false, so notCollapsed becomes true.
            notCollapsed = !ViewDataBinding.safeUnbox(collapsed);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            notHiddenDivider = !ViewDataBinding.safeUnbox(hiddenDivider);
        }
        // Example: after setEmphasized(true) the flags are 0x20; this block sets textStyle to
        // "bold" and notEmphasized to false, while the 0x44, 0x50 and 0x48 blocks are skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean emphasizedValue = ViewDataBinding.safeUnbox(emphasized);
            dirtyFlags |= emphasizedValue ? 0x100L : 0x80L;
            notEmphasized = !emphasizedValue;
            textStyle = emphasizedValue ? "bold" : "normal";
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The top divider gets the inverted collapsed flag as the second argument, while the
            // dividerLine and icon calls below use the third argument.
            ViewBindingAdapters.setVisible(this.dividerTop, notCollapsed, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapters.setVisible(this.dividerBottom, notHiddenDivider, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The divider line gets the raw emphasized Boolean, which may be null, while the icon
            // gets the inverse, so one of the two receives true whenever emphasized is non-null.
            ViewBindingAdapters.setVisible(this.dividerLine, null, emphasized);
            ViewBindingAdapters.setVisible(this.iconView, null, notEmphasized);
            // Both labels get the same weight string, "bold" or "normal", so they change together.
            TextViewBindingAdapters.setFontWeight(this.primaryLabel, textStyle);
            TextViewBindingAdapters.setFontWeight(this.secondaryLabel, textStyle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The icon glyph, size, inset and color all come from fixed values and resources, so
            // they are applied only under the full-invalidation bit.
            IconBindingAdapter.setIcon(this.iconView, "f101", this.iconView.getResources().getDimension(TrackDimens.statusIconSize), null, null, this.iconView.getResources().getDimension(TrackDimens.statusIconInset), ViewDataBinding.getColorFromResource(this.iconView, TrackColors.statusIconColor));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // One color value applies to both labels, so a single setTextColor call recolors the
            // whole row.
            this.primaryLabel.setTextColor(textColorValue);
            this.secondaryLabel.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
    }
}
