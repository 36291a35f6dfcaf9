/*
 * Abstract base for item card bindings. It exposes four public views, an image and three texts,
 * that the subclass constructor supplies already resolved, and it does not clear their tags or
 * bind anything itself. It declares eleven abstract setters, each paired with a protected field.
 * In CouponCardBinding, each setter stores its argument in the paired field, marks it dirty and
 * requests a rebind, and the binding pass reads the fields back.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView tertiaryText;

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView Image
        , android.widget.TextView PrimaryText
        , android.widget.TextView SecondaryText
        , android.widget.TextView TertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = Image;
        this.primaryText = PrimaryText;
        this.secondaryText = SecondaryText;
        this.tertiaryText = TertiaryText;
    }
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable IconValue);

    @Nullable
    protected android.graphics.drawable.Drawable mIcon;
    public abstract void setTextColor(int TextColorValue);

    /**
     * Like mImageRes and mDiscount, this primitive field is 0 until its setter runs, so a full
     * bind that happens earlier uses 0.
     */
    protected int mTextColor;
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    protected android.view.View.OnClickListener mClickListener;
    public abstract void setSummary(@Nullable java.lang.String SummaryValue);

    @Nullable
    protected java.lang.String mSummary;
    public abstract void setBadge(@Nullable java.lang.String BadgeValue);

    @Nullable
    protected java.lang.String mBadge;
    public abstract void setImageRes(int imageValue);

    protected int mImageRes;
    public abstract void setDescription(@Nullable java.lang.String DescriptionValue);

    @Nullable
    protected java.lang.String mDescription;
    public abstract void setSubTitle(@Nullable java.lang.String SubTitleValue);

    @Nullable
    protected java.lang.String mSubTitle;
    public abstract void setDiscount(int DiscountValue);

    protected int mDiscount;
    public abstract void setContent(@Nullable java.lang.CharSequence ContentValue);

    /**
     * Content is a CharSequence, unlike the String-typed text fields around it.
     */
    @Nullable
    protected java.lang.CharSequence mContent;
    public abstract void setLabel(@Nullable java.lang.String LabelValue);

    @Nullable
    protected java.lang.String mLabel;
}
