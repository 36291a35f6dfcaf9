/*
 * Binds one TrackItemModel to a rating row made of a RatingBar, an editable text field, a caption,
 * an action button and two icons. Each observable field of the item (primary text, secondary text,
 * label, hint, count) is registered in its own slot 0 to 4, and a change in slot n sets dirty bit
 * 1<<n. Bit 0x20 marks a new item and 0x40 a full invalidate. Edits flow back the other way: the
 * text watcher writes into item.primaryText, the rating bar writes into item.count, and taps and
 * rating changes call the item's own handlers.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.carrier.website.feedback.model.TrackItemModel;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.listeners.ItemClickListener;
import belmevo.app.ui.track.listeners.RatingChangeListener;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackRatingBinding extends RatingInputBindingBase implements ItemClickListener.ItemClickCallback, RatingChangeListener.RatingChangeCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    private final RelativeLayout rootLayout;
    private final ImageView iconView2;
    private final TextView captionView;
    /**
     * These listeners are built once in the constructor and attached to views only on a full
     * invalidate.
     */
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener buttonClickListener;
    private final RatingBar.OnRatingBarChangeListener ratingChangeListener;
    private final AppCompatButton actionButton;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed; the edit is dropped if there is
        // no item or the item has no primaryText field.
        @Override
        public void onChange() {
            // writes the edited text back into item.primaryText
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // item.primaryText
            ObservableField<java.lang.String> itemPrimaryText = null;
            // item
            TrackItemModel item = TrackRatingBinding.this.mItem;
            // item.primaryText != null
            boolean itemPrimaryTextJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPrimaryText = item.primaryText;

                itemPrimaryTextJavaLangObjectNull = (itemPrimaryText) != (null);
                if (itemPrimaryTextJavaLangObjectNull) {




                    itemPrimaryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener ratingValueListener = new InverseBindingListener() {
        // The rating is cast to int, so a value of 3.5 is stored as 3. As with the text, nothing
        // is stored without an item and a count field.
        @Override
        public void onChange() {
            // writes the selected rating back into item.count
            float callbackArg_0 = ratingBar.getRating();
            // item
            TrackItemModel item = TrackRatingBinding.this.mItem;
            // item.count != null
            boolean itemCountJavaLangObjectNull = false;
            // item.count
            ObservableInt itemCount = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemCount = item.count;

                itemCountJavaLangObjectNull = (itemCount) != (null);
                if (itemCountJavaLangObjectNull) {




                    itemCount.set((int) (callbackArg_0));
                }
            }
        }
    };

    public TrackRatingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots: 0 is the root, 1 the second icon, 2 the rating bar, 3 the
        // caption, 4 the text field, 5 the action button and 6 the edit icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private TrackRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable slots, one for each item field registered in executeBindings.
        super(bindingComponent, root, 5
                , (EditText) bindings[4]
                , (ImageView) bindings[6]
                , (RatingBar) bindings[2]
        );
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView2 = (ImageView) bindings[1];
        this.iconView2.setTag(null);
        this.captionView = (TextView) bindings[3];
        this.captionView.setTag(null);
        this.ratingBar.setTag(null);
        this.actionButton = (AppCompatButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.buttonClickListener = new ItemClickListener(this, 2);
        this.editClickListener = new ItemClickListener(this, 3);
        // The id 1 is passed along, but onRatingSelected does not read it.
        this.ratingChangeListener = new RatingChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single full-invalidate bit replaces the all-ones start value and still matches
            // every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is the primary
        // text, 1 the secondary text, 2 the label, 3 the hint and 4 the count.
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSecondaryTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onLabelChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onHintChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryTextChanged(ObservableField<java.lang.String> item_primaryText,
                                         int fieldId) {
        // As in the other handlers here, only the whole-field id counts: it sets the matching bit
        // and returns true so that a rebind is scheduled.
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryTextChanged(ObservableField<java.lang.String> item_secondaryText,
                                           int fieldId) {
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<java.lang.String> item_label, int fieldId) {
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> item_hint, int fieldId) {
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt item_count, int fieldId) {
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackIntegers.item == variableId) {
            setItem((TrackItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TrackItemModel item) {
        this.mItem = item;
        synchronized (this) {
            // Old fields are not unregistered here. Because 0x20 is in every field's mask,
            // executeBindings re-registers each slot against the new item.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.item);
        super.requestRebind();
    }

    /**
     * Any id other than 2 or 3 is ignored, and a tap with no item bound does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        TrackItemModel item = this.mItem;



        switch (sourceId) {
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onPrimaryClick();
                }
                break;
            }
            case 3: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onSecondaryClick();
                }
                break;
            }
        }
    }

    /**
     * Forwards the bar, the float and the boolean it receives straight to the item, and is skipped
     * when no item is bound.
     */
    @Override
    public final void onRatingSelected(int sourceId, android.widget.RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        TrackItemModel item = this.mItem;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onRatingChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackItemModel item = this.mItem;
        ObservableField<java.lang.String> itemPrimaryText;
        java.lang.String itemPrimaryTextG;
        java.lang.String itemSecondaryTextG;
        java.lang.String itemLabelG;
        java.lang.String itemHintG;
        int itemCountG;
        boolean itemCountPositive;
        boolean itemCountZero;
        // 0x7f covers every stored bit; when none is set, the else branch falls back to null, zero
        // or false for all derived values.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // A null item or field gives null here, and the registration in slot 0 is then
                // dropped.
                itemPrimaryText = item != null ? item.primaryText : null;
                updateRegistration(0, itemPrimaryText);
                itemPrimaryTextG = itemPrimaryText != null ? itemPrimaryText.get() : null;
            } else {
                itemPrimaryText = null;
                itemPrimaryTextG = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> itemSecondaryText = item != null ? item.secondaryText : null;
                updateRegistration(1, itemSecondaryText);
                itemSecondaryTextG = itemSecondaryText != null ? itemSecondaryText.get() : null;
            } else {
                itemSecondaryTextG = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> itemLabel = item != null ? item.label : null;
                updateRegistration(2, itemLabel);
                itemLabelG = itemLabel != null ? itemLabel.get() : null;
            } else {
                itemLabelG = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> itemHint = item != null ? item.hint : null;
                updateRegistration(3, itemHint);
                itemHintG = itemHint != null ? itemHint.get() : null;
            } else {
                itemHintG = null;
            }
            if ((dirtyFlags & 0x71L) != 0) {
                // The count falls back to 0 when there is no item or count field, so a missing
                // count takes the zero branches below.
                ObservableInt itemCount = item != null ? item.count : null;
                updateRegistration(4, itemCount);
                itemCountG = itemCount != null ? itemCount.get() : 0;
                itemCountPositive = itemCountG > 0;
                // Bits from 0x80 upward never reach the stored field; they live only in this local
                // copy and record which branch of a derived condition applies. 0x100 means the
                // count is above zero, and 0x80 that it is not.
                if ((dirtyFlags & 0x71L) != 0) {
                    if (itemCountPositive) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // 0x1000 marks a count of exactly 0, and 0x800 marks any other count, negative
                    // ones included.
                    itemCountZero = itemCountG == 0;
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (itemCountZero) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                } else {
                    itemCountZero = false;
                }
            } else {
                itemCountG = 0;
                itemCountPositive = false;
                itemCountZero = false;
            }
        } else {
            itemPrimaryText = null;
            itemPrimaryTextG = null;
            itemCountG = 0;
            itemCountPositive = false;
            itemHintG = null;
            itemSecondaryTextG = null;
            itemLabelG = null;
            itemCountZero = false;
        }
        // the button is enabled only for a rating above zero and a text of at most 300 chars
        boolean buttonEnabled;
        // The text is read again here because a count-only change (0x10) skips the primary-text
        // block above and leaves itemPrimaryTextG null. Example: count 3 with 120 chars gives
        // true, and count 3 with 301 chars gives false; a null text counts as length 0.
        if ((dirtyFlags & 0x100L) != 0) {
            if (item != null) {
                itemPrimaryText = item.primaryText;
            }
            updateRegistration(0, itemPrimaryText);
            if (itemPrimaryText != null) {
                itemPrimaryTextG = itemPrimaryText.get();
            }
            buttonEnabled = (itemPrimaryTextG != null ? itemPrimaryTextG.length() : 0) <= 300;
        } else {
            buttonEnabled = false;
        }
        // With 0x800 set the count is non-zero, so this is true only for counts of 5 or more.
        boolean countZeroOrAboveFour = (dirtyFlags & 0x800L) != 0 && itemCountG > 4;
        // Covers a count of zero or below, and also a pass where no text, count, item or
        // full-invalidate bit is dirty; in that second case the button is not touched anyway.
        if ((dirtyFlags & 0x71L) == 0 || !itemCountPositive) {
            buttonEnabled = false;
        }
        boolean iconShown = false;
        int iconVisibility;
        // Worked cases for visibility: count 0 shows the text field and second icon, counts 1 to 4
        // hide them (GONE), and counts of 5 or more show them again.
        if ((dirtyFlags & 0x70L) != 0) {
            if (itemCountZero) {
                countZeroOrAboveFour = true;
            }
            dirtyFlags |= countZeroOrAboveFour ? 0x400L : 0x200L;
            iconVisibility = countZeroOrAboveFour ? View.VISIBLE : View.GONE;
            iconShown = countZeroOrAboveFour;
        } else {
            // 0 equals View.VISIBLE, but this value is not applied when this branch is taken.
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.inputField.setHint(itemHintG);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, itemPrimaryTextG);
        }
        // Listeners are attached only on a full invalidate, so they are set once after
        // construction rather than on every rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputTextListener);
            this.iconView.setOnClickListener(editClickListener);
            this.actionButton.setOnClickListener(buttonClickListener);
            // The rating bar gets both the change listener built with id 1 and the inverse
            // listener that writes item.count.
            RatingBarBindingAdapter.setListeners(this.ratingBar, ratingChangeListener, ratingValueListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The text field's visibility follows the same count rule as the second icon, through
            // iconShown.
            ViewBindingAdapters.setVisible(this.inputField, null, iconShown);
            this.iconView2.setVisibility(iconVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, itemCountG);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, itemLabelG);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The secondary text becomes the button's label.
            TextViewBindingAdapter.setText(this.actionButton, itemSecondaryTextG);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
