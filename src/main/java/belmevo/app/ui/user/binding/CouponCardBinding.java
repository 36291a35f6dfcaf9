/*
 * Binds eleven item properties onto a card layout of ten views: text color, content, label,
 * discount, icon, description, summary, click listener, subtitle, badge and image resource. Each
 * setter stores its value in a ProductItemBinding field, sets one bit in mDirtyFlags under the
 * object lock, notifies observers and requests a rebind. executeBindings later copies and clears
 * those bits, then updates only the views whose bits are set, so setter calls made before the pass
 * are applied together. Bit 0x800 is set only by invalidateAll and makes every view refresh; the
 * constructor relies on it for the first bind.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CouponCardBinding extends ProductItemBinding {
   
    /**
     * Both tables are null because this layout has no included layouts and no views located by id
     * alone, so mapBindings gets no extra lookup data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * These six views are private, unlike the four public ones inherited from ProductItemBinding,
     * so no other class can reach them through this binding.
     */
    @NonNull
    private final android.widget.FrameLayout badgeContainer;
    @NonNull
    private final android.widget.TextView discountText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView badgeText;
    @NonNull
    private final android.widget.TextView summaryText;

    public CouponCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 10-slot array of views; the private constructor
        // below casts each slot to the widget type it expects there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 7 and 5 become the inherited image, primaryText, secondaryText and
        // tertiaryText, in that order. A local field count of 0 means no observable fields are
        // registered, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Each captured view's tag is reset to null so the tag used to locate it during
        // mapBindings does not stay on the view.
        this.image.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.badgeContainer = (android.widget.FrameLayout) bindings[3];
        this.badgeContainer.setTag(null);
        this.discountText = (android.widget.TextView) bindings[4];
        this.discountText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[8];
        this.badgeText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[9];
        this.summaryText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last so
        // that every view field is already assigned when the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 instead of OR-ing it replaces any pending bits. This is enough
                // because every mask tested in executeBindings contains 0x800, so this one bit
                // refreshes all views.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is simply any dirty bit still set; this layout has no child bindings
            // that could also have work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for ids this layout does not
        // use. setTextColor, setDiscount and setImageRes take an int, so passing null for those
        // ids throws NullPointerException on unboxing. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (belmevo.app.ui.user.UserCodes.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.content == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.discount == variableId) {
            setDiscount((java.lang.Integer) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.summary == variableId) {
            setSummary((java.lang.String) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.badge == variableId) {
            setBadge((java.lang.String) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.imageRes == variableId) {
            setImageRes((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        // The value lands in the ProductItemBinding field. Bit 0x10 only drives the container
        // background block.
        super.mIcon = Icon;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings holds while it copies and
            // clears the bits, so a concurrent call is applied either in the current pass or in
            // the next one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.icon);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        super.mContent = Content;
        synchronized(this) {
            // Bit 0x2 only refreshes secondaryText's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.content);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        super.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x80 only reassigns the container's click listener; the other views are left
            // alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable java.lang.String Summary) {
        super.mSummary = Summary;
        synchronized(this) {
            // Bit 0x40 only refreshes summaryText.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.summary);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable java.lang.String Badge) {
        super.mBadge = Badge;
        synchronized(this) {
            // Bit 0x200 only refreshes badgeText.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.badge);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            // Bit 0x1 recolors both titleText and tertiaryText with the same int.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.textColor);
        super.requestRebind();
    }

    @Override
    public void setImageRes(int ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            // Bit 0x400 only reloads the image resource.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.imageRes);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x20 updates both the image's content description and primaryText's text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.description);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x100 only refreshes titleText's text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.subTitle);
        super.requestRebind();
    }
    @Override
    public void setDiscount(int Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            // Bit 0x8 recomputes the discount label and the two visibility booleans that depend on
            // it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.discount);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x4 only refreshes tertiaryText's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, and the fields are then read into
        // locals. A setter that runs after the clear sets its bit again and is handled in the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int TextColor = mTextColor;
        java.lang.CharSequence Content = mContent;
        java.lang.String Label = mLabel;
        int Discount = mDiscount;
        android.graphics.drawable.Drawable Icon = mIcon;
        java.lang.String Description = mDescription;
        java.lang.String Summary = mSummary;
        android.view.View.OnClickListener ClickListener = mClickListener;
        java.lang.String SubTitle = mSubTitle;
        java.lang.String Badge = mBadge;
        int ImageRes = mImageRes;
        java.lang.String discountLabel = null;
        boolean discountGreaterThan100 = false;
        boolean discountLessEquals100 = false;

        // The derived values are computed only when Discount (0x8) or a full refresh (0x800) is
        // pending. Otherwise they keep their defaults, which are never applied because the block
        // that reads them uses the same 0x808 mask. For example, Discount 25 gives the label "25%
        // OFF" with discountGreaterThan100 false and discountLessEquals100 true. Discount 150
        // gives "150% OFF" with true and false.
        if ((dirtyFlags & 0x808L) != 0) {
                // read Discount + "% OFF"
                discountLabel = "" + Discount + "%" + " OFF";
                // read Discount > 100
                discountGreaterThan100 = (Discount) > (100);
                // read !(Discount > 100)
                discountLessEquals100 = !discountGreaterThan100;
        }
        // Description feeds two views: the image's content description, which is only set at SDK
        // level 4 or higher, and primaryText's text.
        if ((dirtyFlags & 0x820L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.image.setContentDescription(Description);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, Description);
        }
        // Until setImageRes is called, mImageRes is still its default of 0, and that 0 is what the
        // first full refresh passes here.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.image.setImageResource(ImageRes);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // The icon Drawable becomes the container's background; it is not used as an ImageView
            // source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, Icon);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.container.setOnClickListener(ClickListener);
        }
        // badgeContainer gets discountGreaterThan100 and secondaryText gets its negation, each in
        // a different argument slot of setVisible. With Discount 150, the first receives true and
        // the second false.
        if ((dirtyFlags & 0x808L) != 0) {

            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.badgeContainer, null, discountGreaterThan100);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountLabel);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.secondaryText, discountLessEquals100, null);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, SubTitle);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.titleText.setTextColor(TextColor);
            this.tertiaryText.setTextColor(TextColor);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, Badge);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, Summary);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // secondaryText's text comes from Content, a CharSequence, so styled text can reach it
            // without being converted to a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, Content);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, Label);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TextColor
        flag 1 (0x2L): Content
        flag 2 (0x4L): Label
        flag 3 (0x8L): Discount
        flag 4 (0x10L): Icon
        flag 5 (0x20L): Description
        flag 6 (0x40L): Summary
        flag 7 (0x80L): ClickListener
        flag 8 (0x100L): SubTitle
        flag 9 (0x200L): Badge
        flag 10 (0x400L): ImageRes
        flag 11 (0x800L): null
    flag mapping end*/
}
