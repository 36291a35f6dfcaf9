/*
 * Binds a clickable row with an icon, a text view and a second text view holding a constant.
 * Setters store a value, set one dirty bit, notify and request a rebind. executeBindings snapshots
 * the mask, decides from whether the hint is empty which string to show, and updates only the
 * views whose mask meets the snapshot. The hint alone controls icon visibility, while the hint and
 * title together decide the displayed text.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TrackItemBinding4 extends TrackItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    public TrackItemBinding4(DataBindingComponent component, View root) {
        // Four slots, all found by binding tag: the root frame, an image and two text views.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts each value to its setter's type, so a wrong type throws ClassCastException.
        // Unknown ids return false.
        switch (variableId) {
            case belmevo.app.ui.track.TrackIntegers.clickListener :
                setClickListener((View.OnClickListener) variable);
                return true;
            case belmevo.app.ui.track.TrackIntegers.itemTitle :
                setTitle((String) variable);
                return true;
            case belmevo.app.ui.track.TrackIntegers.hint :
                setHint((String) variable);
                return true;
            case belmevo.app.ui.track.TrackIntegers.icon :
                setIcon((Drawable) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks 0x8, and the icon is reloaded under mask 0x18.
     */
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(belmevo.app.ui.track.TrackIntegers.icon);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which feeds both the displayed text and the icon visibility.
     */
    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(belmevo.app.ui.track.TrackIntegers.hint);
        super.requestRebind();
    }
    /**
     * Stores the title in the inherited text field and marks 0x2, which feeds only the displayed
     * text, not the icon visibility.
     */
    public void setTitle(String Title) {
        this.text = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.track.TrackIntegers.itemTitle);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.track.TrackIntegers.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListenerValue = clickListener;
        String HintHintNullIsEmptyHint0 = null;
        String TitleValue = text;
        String HintValue = hint;
        Drawable IconValue = icon;
        boolean TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 = false;
        // Stays 0, which equals View.VISIBLE, when the visibility branch does not run. It is
        // applied only under the same 0x14 test that computes it.
        int TitleHintHint0VISIBLE0GONE = 0;
        // Mask 0x16 covers title, hint and full rebind. A null hint counts as empty for
        // TextUtils.isEmpty.
        if ((dirtyFlags & 0x16L) != 0) {
            // an empty hint shows the title and hides the icon
            TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 = TextUtils.isEmpty(HintValue);
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // Only a hint change or a full rebind (0x14) recomputes visibility, since
                // visibility does not depend on the title.
                TitleHintHint0VISIBLE0GONE = TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: a null hint with title "Edit" gives empty true, so mboundView2 shows "Edit"
            // and the icon is GONE. Hint "Search" gives empty false, so it shows "Search" and the
            // icon is VISIBLE.
            HintHintNullIsEmptyHint0 = TitleTitleNullBooleanTextUtilsIsEmptyHintHintNullIsEmptyHint0 ? TitleValue : HintValue;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The root frame, and so the whole row, takes the click listener.
            this.mboundView0.setOnClickListener(ClickListenerValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setVisibility(TitleHintHint0VISIBLE0GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes only the drawable; every other adapter argument is null.
            ImageViewBindingAdapters.loadImage(this.mboundView1, null, IconValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, HintHintNullIsEmptyHint0);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Constant text set only on a full rebind, as its mask is the invalidateAll bit alone.
            TextViewBindingAdapters.setFontText(this.mboundView3, "f707");
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): hint
        flag 3 (0x8L): icon
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): displayed text, hint not empty
        flag 6 (0x40L): displayed text, hint empty
        flag 7 (0x80L): icon visibility, hint not empty
        flag 8 (0x100L): icon visibility, hint empty
    flag mapping end*/
}
