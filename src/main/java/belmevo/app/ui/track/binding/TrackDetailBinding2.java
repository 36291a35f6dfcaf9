/*
 * Drives a detail row layout from thirteen variables. Each setter stores its value in a base-class
 * field, ORs one bit into mDirtyFlags under the object lock, notifies observers and requests a
 * rebind. executeBindings later snapshots and clears the flags and derives emptiness and colour
 * values only for dirty bits. It then pushes each value into the views whose mask matches, so a
 * change touches only the views that depend on it. Several setters write fields with other names
 * (setTitle writes mStatus, for example), so trace a value by the field it lands in, not by the
 * setter's name.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackDetailBinding2 extends TrackDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 12 holds the view with id contentLayout, which is located by its id rather than by
        // a tag.
        sViewsWithIds.put(TrackViewIds.contentLayout, 12);
    }

    private final ConstraintLayout mContainer;
    private final View mDivider;
    private final Flow mFlow;
    private final View mSpacer;
    private long mDirtyFlags = -1;

    public TrackDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the mapped array, one slot for each index 0 to 12 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrackDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (MaterialTextView) bindings[7], (MaterialTextView) bindings[6], (MaterialTextView) bindings[10], (ConstraintLayout) bindings[12]);
        this.mIconView.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDivider = (View) bindings[1];
        this.mDivider.setTag(null);
        this.mFlow = (Flow) bindings[11];
        this.mFlow.setTag(null);
        this.mSpacer = (View) bindings[3];
        this.mSpacer.setTag(null);
        this.mDateView.setTag(null);
        this.mStatusView.setTag(null);
        this.mCountView.setTag(null);
        this.mAmountView.setTag(null);
        this.mLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8192 lies above the thirteen per-variable bits (1 through 4096), and every mask
            // in executeBindings includes it, so a full invalidation rebinds every view.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Routes a variable id to its setter and returns false for an id this layout does not declare.
     * A value of the wrong type throws ClassCastException, and a null for expanded or selected
     * throws NullPointerException when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackIntegers.date == variableId) {
            setDate((String) variable);
        } else if (TrackIntegers.onItemClick == variableId) {
            setOnClick((OnClickListener) variable);
        } else if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        } else if (TrackIntegers.expanded == variableId) {
            setExpanded(((Boolean) variable).booleanValue());
        } else if (TrackIntegers.amount == variableId) {
            setAmount((String) variable);
        } else if (TrackIntegers.selected == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (TrackIntegers.onActionClick == variableId) {
            setOnLongClick((OnClickListener) variable);
        } else if (TrackIntegers.count == variableId) {
            setCount((String) variable);
        } else if (TrackIntegers.badgeIcon == variableId) {
            setBadgeIcon((Drawable) variable);
        } else if (TrackIntegers.label == variableId) {
            setLabel((String) variable);
        } else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (TrackIntegers.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (TrackIntegers.status == variableId) {
            setStatus((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // Stores into mStatus under bit 4. executeBindings reads it as the icon view's content
        // description and as the emptiness flag for that view's visibility.
        this.mStatus = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable Icon) {
        // Stores into mBadgeIcon under bit 2048. executeBindings passes it to loadImage for the
        // icon view.
        this.mBadgeIcon = Icon;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        // Bit 32 drives only the spacer's visibility.
        this.mSelected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(TrackIntegers.selected);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Stores into mCount under bit 1024. It becomes the date view's text, and its emptiness
        // drives that view's visibility.
        this.mCount = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }

    @Override
    public void setDate(String Date) {
        // Stores into mAmount under bit 1. It becomes the status view's text and also feeds the
        // flow visibility, because mask 12289 includes bit 1.
        this.mAmount = Date;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.date);
        super.requestRebind();
    }

    @Override
    public void setOnClick(OnClickListener OnClick) {
        // Stores into mOnLongClick under bit 2. executeBindings sets it as the container's click
        // listener.
        this.mOnLongClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.onItemClick);
        super.requestRebind();
    }

    @Override
    public void setOnLongClick(OnClickListener OnLongClick) {
        // Stores into mOnClick under bit 64. It becomes the title view's click listener, and
        // whether it is null drives the title view's visibility.
        this.mOnClick = OnLongClick;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(TrackIntegers.onActionClick);
        super.requestRebind();
    }

    @Override
    public void setBadgeIcon(Drawable BadgeButton) {
        // Stores into mIcon under bit 256. It is set as the subtitle view's background.
        this.mIcon = BadgeButton;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(TrackIntegers.badgeIcon);
        super.requestRebind();
    }

    @Override
    public void setCount(String Count) {
        // Stores into mTitle under bit 128. It is applied as font text on the subtitle view.
        this.mTitle = Count;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(TrackIntegers.count);
        super.requestRebind();
    }

    @Override
    public void setAmount(String Amount) {
        // Stores into mDate under bit 16. It becomes the count view's text.
        this.mDate = Amount;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(TrackIntegers.amount);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // Stores into mSubtitle under bit 512. It becomes the amount view's text.
        this.mSubtitle = Label;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 8 selects the container's background colour and the divider's visibility.
        this.mExpanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(TrackIntegers.expanded);
        super.requestRebind();
    }

    @Override
    public void setStatus(String Status) {
        // Stores into mLabel under bit 4096. It sets the label view's text and visibility and,
        // through mask 12289, the flow visibility.
        this.mLabel = Status;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(TrackIntegers.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each local reads the field its setter writes; for example, date reads mAmount, which
        // setDate fills.
        String date = this.mAmount;
        OnClickListener clickListener = this.mOnLongClick;
        String title = this.mStatus;
        boolean isExpanded = this.mExpanded;
        String amount = this.mDate;
        boolean isSelected = this.mSelected;
        OnClickListener clickListener2 = this.mOnClick;
        String count = this.mTitle;
        Drawable badgeIcon = this.mIcon;
        String label = this.mSubtitle;
        String subtitle = this.mCount;
        Drawable icon = this.mBadgeIcon;
        String status = this.mLabel;
        boolean flowGoneWithStatus = false;
        // Each mask is 8192 plus one setter's bit. When the bit is clean the boolean stays false
        // and the matching view update below is skipped, so that false is never applied. For
        // example, after only setTitle the flags are 4, and 8193 & 4 = 0.
        boolean dateIsEmpty = (dirtyFlags & 8193) != 0 ? TextUtils.isEmpty(date) : false;
        boolean titleIsEmpty = (dirtyFlags & 8196) != 0 ? TextUtils.isEmpty(title) : false;
        long expandedDirty = dirtyFlags & 8200;
        int colorOfRootView;
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                dirtyFlags |= isExpanded ? 32768 : 16384;
            }
            // Expanded rows get TrackColors.expandedBackground and others the platform transparent
            // colour. The colour is resolved through the container and turned into a drawable when
            // the background is set.
            colorOfRootView = ViewDataBinding.getColorFromResource(this.mContainer, isExpanded ? TrackColors.expandedBackground : android.R.color.transparent);
        } else {
            colorOfRootView = 0;
        }
        // True only when the listener stored by setOnLongClick is null; it feeds the title view's
        // visibility.
        boolean clickListenerIsNull = (dirtyFlags & 8256) != 0 ? clickListener2 == null : false;
        boolean isSubtitleEmpty = (dirtyFlags & 9216) != 0 ? TextUtils.isEmpty(subtitle) : false;
        // 12289 is 8192 plus status (4096) plus date (1), because the flow depends on both values.
        long statusDirty = dirtyFlags & 12289;
        boolean statusIsEmpty;
        if (statusDirty != 0) {
            statusIsEmpty = TextUtils.isEmpty(status);
            if (statusDirty != 0) {
                if (statusIsEmpty) {
                    // Bit 131072 makes the next step re-read the date. For example, after only
                    // setStatus("") the flags are 4096 and dateIsEmpty stayed false because 8193 &
                    // 4096 = 0. With this bit set, datesIsEmpty becomes TextUtils.isEmpty(date),
                    // so isFlowGone reflects the current date.
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        } else {
            statusIsEmpty = false;
        }
        // When status is not empty, dateIsEmpty is used as is. In both cases, whenever bit 1 is
        // dirty the result equals TextUtils.isEmpty(date).
        boolean datesIsEmpty = (dirtyFlags & 131072) != 0 ? TextUtils.isEmpty(date) : dateIsEmpty;
        long flowDirty = dirtyFlags & 12289;
        // the flow is hidden only when both status and date are empty
        boolean isFlowGone = flowDirty != 0 ? statusIsEmpty ? datesIsEmpty : flowGoneWithStatus : false;
        if ((dirtyFlags & 8196) != 0) {
            // View.setContentDescription exists from API level 4, so the call is guarded on the
            // build SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIconView.setContentDescription(title);
            }
            ViewBindingAdapters.setVisible(this.mIconView, null, titleIsEmpty);
        }
        // 10240 is 8192 plus the icon bit 2048.
        if ((10240 & dirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.mIconView, null, icon, null, null, null, null);
        }
        if ((dirtyFlags & 8256) != 0) {
            this.mTitleView.setOnClickListener(clickListener2);
            ViewBindingAdapters.setVisible(this.mTitleView, null, clickListenerIsNull);
        }
        // No setter raises bit 8192, so this fixed font text is applied only on a full rebind.
        if ((8192 & dirtyFlags) != 0) {
            TextViewBindingAdapters.setFontText(this.mTitleView, "f02c");
        }
        // 8448 is 8192 plus the badgeIcon bit 256.
        if ((8448 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mSubtitleView, badgeIcon);
        }
        if ((8320 & dirtyFlags) != 0) {
            TextViewBindingAdapters.setFontText(this.mSubtitleView, count);
        }
        if ((dirtyFlags & 8200) != 0) {
            // This uses the same mask as the colour computation, so the placeholder 0 is never
            // applied here.
            ViewBindingAdapter.setBackground(this.mContainer, Converters.convertColorToDrawable(colorOfRootView));
            ViewBindingAdapters.setVisible(this.mDivider, isExpanded, null);
        }
        if ((8194 & dirtyFlags) != 0) {
            this.mContainer.setOnClickListener(clickListener);
        }
        if (flowDirty != 0) {
            ViewBindingAdapters.setVisible(this.mFlow, null, isFlowGone);
        }
        if ((dirtyFlags & 8224) != 0) {
            ViewBindingAdapters.setVisible(this.mSpacer, null, isSelected);
        }
        if ((dirtyFlags & 9216) != 0) {
            TextViewBindingAdapter.setText(this.mDateView, subtitle);
            ViewBindingAdapters.setVisible(this.mDateView, null, isSubtitleEmpty);
        }
        if ((dirtyFlags & 8193) != 0) {
            TextViewBindingAdapter.setText(this.mStatusView, date);
            // The visibility uses datesIsEmpty, so it stays correct even when only status changed
            // the path taken above.
            ViewBindingAdapters.setVisible(this.mStatusView, null, datesIsEmpty);
        }
        if ((8208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mCountView, amount);
        }
        if ((dirtyFlags & 8704) != 0) {
            TextViewBindingAdapter.setText(this.mAmountView, label);
        }
        if ((dirtyFlags & 12288) != 0) {
            TextViewBindingAdapter.setText(this.mLabelView, status);
            ViewBindingAdapters.setVisible(this.mLabelView, null, statusIsEmpty);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
