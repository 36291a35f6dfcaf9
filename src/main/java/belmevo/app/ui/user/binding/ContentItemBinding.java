/*
 * Binds nine variables of a constraint-layout row onto its views: an icon with a container and a
 * flow that get opposite visibility flags, three text views with state-dependent colours, two
 * dividers and two click targets. Each setter stores its value in a field, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * the whole mask and updates only the views whose mask overlaps it. Several setters write a field
 * with a different name (setTitle fills subtitle, for example), so trace a value by the field it
 * lands in rather than by the setter's name.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.ColorRes;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ContentItemBinding extends UserFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View dividerView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * bit 0x200.
     */
    private long mDirtyFlags = -1L;

    public ContentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 9 slots. The private
        // constructor reads views out of it by fixed index, so that index order must match the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (Flow) bindings[8]
            , (ImageFilterView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view; setRootTag then links this
        // binding to the root view.
        this.container.setTag(null);
        this.flow.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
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
                // 0x200 is part of every mask tested in executeBindings, so this one bit refreshes
                // all views on the next pass.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // Stored in selected (bit 0x20). executeBindings inverts it to get dividerView's visible
        // flag.
        this.selected = collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.collapsed);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        // Stored in subtitle (bit 0x100), which becomes the text of firstText.
        this.subtitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(UserCodes.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stored in hint (bit 0x1), which becomes the text of secondText.
        this.hint = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.subtitle);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        // Stored in showDivider (bit 0x10), which picks the selected or the normal colours for
        // firstText and secondText.
        this.showDivider = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.selected);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        // Stored in showIcon (bit 0x4). It drives the icon drawable, the container and flow flags,
        // and whether the root layout gets its listener.
        this.showIcon = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.enabled);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        // Stored in enabled (bit 0x40). The divider's visible flag is the negation of this value.
        this.enabled = visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.visible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Stored in actionListener (bit 0x8). It is attached to the root layout only while
        // showIcon is true.
        this.actionListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.rootClickListener);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable android.view.View.OnClickListener actionListener) {
        // Stored in clickListener (bit 0x80) and attached to thirdText as given, including null.
        this.clickListener = actionListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(UserCodes.actionListener);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String hint) {
        // Stored in title (bit 0x2), which becomes the text of thirdText.
        this.title = hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.hint);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id is forwarded to its setter. An unknown id changes nothing and returns
        // false. A null value for a boolean variable throws NullPointerException when the Boolean
        // cast is unboxed.
        boolean variableSet = true;
        if (UserCodes.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (UserCodes.hint == variableId) {
            setHint((String) variable);
        }
        else if (UserCodes.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (UserCodes.rootClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (UserCodes.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (UserCodes.collapsed == variableId) {
            setCollapsed((Boolean) variable);
        }
        else if (UserCodes.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (UserCodes.actionListener == variableId) {
            setActionListener((android.view.View.OnClickListener) variable);
        }
        else if (UserCodes.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 as the field count), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so the whole pass works from one snapshot even
        // if a setter changes a field meanwhile.
        java.lang.String subtitle = this.hint;
        java.lang.String title = this.title;
        boolean showIcon = this.showIcon;
        android.view.View.OnClickListener rootClickListener = this.actionListener;
        boolean showDivider = this.showDivider;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle1 = this.subtitle;
        boolean enabled1 = false;
        boolean hideIcon;
        Drawable iconDrawable;

        // Mask 0x20c covers showIcon (0x4), the root listener (0x8) and full invalidation (0x200).
        // The drawable and hideIcon are computed only under 0x204; otherwise they stay false and
        // null and are not applied.
        if ((dirtyFlags & 0x20cL) != 0) {
            if ((dirtyFlags & 0x20cL) != 0) {
                    if (showIcon) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                    if (showIcon) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                // Example: after setEnabled(false), showIcon is false, so the off drawable is
                // loaded, hideIcon becomes true and the container and flow get false and true
                // respectively.
                iconDrawable = showIcon
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), ColorRes.item_icon_on)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), ColorRes.item_icon_off);
                hideIcon = !showIcon;
            }
            else {
                hideIcon = false;
                iconDrawable = null;
            }
        }
        else {
            hideIcon = false;
            iconDrawable = null;
        }

        int secondText_textColor;
        int firstText_textColor;
        // Colours are resolved from resources only when showDivider (0x10) or a full rebind is
        // pending. The zero fallbacks are never applied, because the setTextColor block below
        // checks the same mask.
        if ((dirtyFlags & 0x210L) != 0) {
            if ((dirtyFlags & 0x210L) != 0) {
                    if (showDivider) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if ((dirtyFlags & 0x210L) != 0) {
                    if (showDivider) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            secondText_textColor = showDivider
                    ? ViewDataBinding.getColorFromResource(secondText, ColorIds.item_second_text_selected)
                    : ViewDataBinding.getColorFromResource(secondText, ColorIds.item_second_text_normal);
            firstText_textColor = ViewDataBinding.getColorFromResource(firstText, showDivider ? ColorIds.item_first_text_selected : ColorIds.item_first_text_normal);
        }
        else {
            secondText_textColor = 0;
            firstText_textColor = 0;
        }

        // dividerView's flag is !selected, computed only under mask 0x220. Example:
        // setCollapsed(true) gives dividerView a false flag.
        boolean selected1 = (dirtyFlags & 0x220L) != 0 ? !selected : false;

        if ((dirtyFlags & 0x240L) != 0) {
                    // Computed only when bit 0x40 or a full rebind is pending; otherwise it keeps
                    // false and is not applied, since the visibility block uses the same mask.
                    enabled1 = !enabled;
            }

        // The root only reacts to clicks while the icon is shown
        if ((dirtyFlags & 0x20cL) == 0 || !showIcon) {
            // When 0x4, 0x8 and 0x200 are all clear, the listener is nulled here but never
            // applied, because the root's listener is only reset under mask 0x20c below.
            rootClickListener = null;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // container and flow receive opposite flags: showIcon and its negation.
            ViewBindingAdapters.setVisible(this.container, null, showIcon);
            ViewBindingAdapters.setVisible(this.flow, null, hideIcon);
            ImageViewBindingAdapters.loadImage(this.icon, null, iconDrawable, null, null, null, null);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ViewBindingAdapters.setVisible(this.dividerView, null, selected1);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // firstText shows the value passed to setTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, subtitle1);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Both colours are applied together because both depend only on showDivider.
            this.firstText.setTextColor(firstText_textColor);
            this.secondText.setTextColor(secondText_textColor);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // secondText shows the value passed to setSubtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, subtitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // thirdText receives the listener passed to setActionListener.
            this.thirdText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // thirdText's text comes from the value passed to setHint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, title);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The divider's flag is the negation of the value passed to setVisible.
            ViewBindingAdapters.setVisible(this.divider, null, enabled1);
        }
    }
}
