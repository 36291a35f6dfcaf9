/*
 * Binds twelve variables of a settings row onto a relative layout with an icon, five text views,
 * three included divider layouts and an included button binding, toolbarView. Each setter stores a
 * field, ORs one bit into mDirtyFlags under the lock and requests a rebind. executeBindings copies
 * and clears the mask, updates the own views whose masks overlap it and pushes six values into
 * toolbarView. It then runs the pending bindings of all four included layouts. Invalidation and
 * pending-work checks also cascade into the included bindings. Several setters store into a field
 * with another name (setEmail fills firstName, for example), so trace by field.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.ColorRes;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.BaseIntBinding;
import belmevo.app.uikit.binding.TextButtonBinding;

public class SettingItemBinding extends UserSettingsBinding  {

    /**
     * Describes which slots of the mapped array hold included layouts; the static block below
     * fills it before any instance is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
        @NonNull
    private final BaseIntBinding firstDivider;
        @NonNull
    private final BaseIntBinding secondDivider;
        @NonNull
    private final BaseIntBinding thirdDivider;
        @NonNull
    private final ImageView iconView;
        @NonNull
    private final TextView titleView;
        @NonNull
    private final TextView subtitleView;
        @NonNull
    private final TextView valueView;
        @NonNull
    private final TextView detailView;
        @NonNull
    private final TextView summaryView;
    private long mDirtyFlags = -1L;

    static {
        // Inside the view at index 1 (contentLayout), slots 8, 9 and 10 hold the three
        // dividing-line includes and slot 11 holds the button include. The three arrays are
        // parallel, so their entries must stay in the same order.
        sIncludes.setIncludes(1
            , new String[] {"d_view_common_item_dividing_line_1", "d_view_common_item_dividing_line_1",
                    "d_view_common_item_dividing_line_1", "item_common_button"}
            , new int[] {8, 9, 10, 11}
            , new int[] {LayoutIds.d_view_common_item_dividing_line_1, LayoutIds.d_view_common_item_dividing_line_1,
                    LayoutIds.d_view_common_item_dividing_line_1, LayoutIds.item_common_button});
    }

    public SettingItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 to 7 are this layout's own views, and 8 to 11 are the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextButtonBinding) bindings[11]
            );
        // setContainedBinding ties each included binding to this one, so its rebinds run as part
        // of this binding's passes.
        setContainedBinding(this.toolbarView);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstDivider = (BaseIntBinding) bindings[8];
        setContainedBinding(this.firstDivider);
        this.secondDivider = (BaseIntBinding) bindings[9];
        setContainedBinding(this.secondDivider);
        this.thirdDivider = (BaseIntBinding) bindings[10];
        setContainedBinding(this.thirdDivider);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.detailView = (TextView) bindings[6];
        this.detailView.setTag(null);
        this.summaryView = (TextView) bindings[7];
        this.summaryView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and invalidates every included binding, so the first pass
        // fills everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; after that, any included binding with pending work also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstDivider.hasPendingBindings()) {
            return true;
        }
        if (secondDivider.hasPendingBindings()) {
            return true;
        }
        if (thirdDivider.hasPendingBindings()) {
            return true;
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2000 is in every mask tested in executeBindings, so a full invalidation
                // refreshes every own view and every toolbarView property.
                mDirtyFlags = 8192L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately.
        firstDivider.invalidateAll();
        secondDivider.invalidateAll();
        thirdDivider.invalidateAll();
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        // Bit 0x10; forwarded to toolbarView.setCount.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.count);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable java.lang.String firstName) {
        // Stored in remark (bit 0x80) and forwarded to toolbarView.setText.
        this.remark = firstName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(UserCodes.firstName);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // Bit 0x4; forwarded to toolbarView.setColor.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.position);
        super.requestRebind();
    }
    @Override
    public void setLoaded(boolean loaded) {
        // Bit 0x400; chooses the on or off drawable for iconView.
        this.loaded = loaded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(UserCodes.loaded);
        super.requestRebind();
    }
    @Override
    public void setWidth(int width) {
        // Bit 0x1000; forwarded to toolbarView.setTextColor.
        this.width = width;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(UserCodes.width);
        super.requestRebind();
    }
    @Override
    public void setHeight(int height) {
        // Bit 0x20; forwarded to toolbarView.setIconSize.
        this.height = height;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.height);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x200; forwarded to toolbarView.setOnClick.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(UserCodes.clickListener);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String address) {
        // Stored in lastName (bit 0x100) and shown in subtitleView.
        this.lastName = address;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(UserCodes.address);
        super.requestRebind();
    }
    @Override
    public void setRemark(@Nullable java.lang.String remark) {
        // Stored in address (bit 0x8) and shown in summaryView.
        this.address = remark;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.remark);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String phone) {
        // Stored in email (bit 0x800) and shown in valueView.
        this.email = phone;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(UserCodes.phone);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String email) {
        // Stored in firstName (bit 0x2) and shown in titleView.
        this.firstName = email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.email);
        super.requestRebind();
    }
    @Override
    public void setLastName(@Nullable java.lang.String lastName) {
        // Stored in phone (bit 0x40) and shown in detailView.
        this.phone = lastName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.lastName);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false. Null for loaded, height or width throws
        // NullPointerException, because the Boolean or Integer cast is unboxed into a primitive
        // parameter.
        boolean variableSet = true;
        if (UserCodes.email == variableId) {
            setEmail((String) variable);
        }
        else if (UserCodes.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (UserCodes.remark == variableId) {
            setRemark((String) variable);
        }
        else if (UserCodes.count == variableId) {
            setCount((Integer) variable);
        }
        else if (UserCodes.height == variableId) {
            setHeight((Integer) variable);
        }
        else if (UserCodes.lastName == variableId) {
            setLastName((String) variable);
        }
        else if (UserCodes.firstName == variableId) {
            setFirstName((String) variable);
        }
        else if (UserCodes.address == variableId) {
            setAddress((String) variable);
        }
        else if (UserCodes.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (UserCodes.loaded == variableId) {
            setLoaded((Boolean) variable);
        }
        else if (UserCodes.phone == variableId) {
            setPhone((String) variable);
        }
        else if (UserCodes.width == variableId) {
            setWidth((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onChangeItemModel(TextButtonBinding ItemModel, int fieldId) {
        // Only _all notifications count; any other field id returns false.
        if (fieldId == UserCodes._all) {
                synchronized (this) {
                    // No mask in executeBindings tests bit 0x1. It only makes hasPendingBindings
                    // report work, and the pass it leads to still runs the included bindings at
                    // the end.
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((TextButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setter called mid-pass marks the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstName = this.firstName;
        java.lang.Integer position = this.position;
        java.lang.String address = this.address;
        java.lang.Integer count = this.count;
        int height = this.height;
        java.lang.String phone = this.phone;
        java.lang.String remark = this.remark;
        java.lang.String lastName = this.lastName;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean loaded = this.loaded;
        java.lang.String email = this.email;
        int width = this.width;
        Drawable iconDrawable;

        // iconView's drawable is resolved only when loaded changed or on a full rebind; otherwise
        // it stays null and is not applied. Example: setLoaded(true) selects setting_icon_on.
        if ((dirtyFlags & 0x2400L) != 0) {
                if ((dirtyFlags & 0x2400L) != 0) {
                    if (loaded) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), loaded ? ColorRes.setting_icon_on : ColorRes.setting_icon_off);
        }
        else {
            iconDrawable = null;
        }

        if ((dirtyFlags & 0x2010L) != 0) {
            // toolbarView's setters run before executeBindingsOn(toolbarView) at the end of this
            // method, so the button applies the new values in this same pass.
            this.toolbarView.setCount(count);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.toolbarView.setText(remark);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The width variable is passed to toolbarView as its text colour, under bit 0x1000.
            this.toolbarView.setTextColor(width);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.toolbarView.setIconSize(height);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.toolbarView.setOnClick(clickListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.toolbarView.setColor(position);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, firstName);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, lastName);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, email);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, phone);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, address);
        }
        // Runs each included binding's pending work after this layout's own views are updated. A
        // child with nothing dirty does nothing.
        ViewDataBinding.executeBindingsOn(this.firstDivider);
        ViewDataBinding.executeBindingsOn(this.secondDivider);
        ViewDataBinding.executeBindingsOn(this.thirdDivider);
        ViewDataBinding.executeBindingsOn(this.toolbarView);
    }
}
