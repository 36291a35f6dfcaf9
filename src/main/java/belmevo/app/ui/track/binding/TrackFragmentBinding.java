/*
 * Binds a layout with an image loaded from an item, a text view showing a title, subtitle, title
 * and action views that take click listeners, and two included input layouts. Each setter except
 * setLoading stores its value, sets one bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings then snapshots the mask and touches only the views whose mask shares a
 * bit with it, before running both included bindings. invalidateAll sets bit 0x400, which every
 * view mask contains, and also invalidates the includes, so a full pass rewrites every view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.image.ImageLoader;
import belmevo.app.ui.track.TrackDimens;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TrackFragmentBinding extends TrackDetailBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. Slot 1, the frame mboundView1, includes two layouts whose bindings
        // land in slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"view_track_input_single", "view_track_input_batch"}
            , new int[] {7, 8}
            , new int[] {belmevo.app.ui.track.TrackResourceIds.view_track_input_single, belmevo.app.ui.track.TrackResourceIds.view_track_input_batch});
        sViewsWithIds = new SparseIntArray();
        // Only the left container is found by id, and it lands in slot 9.
        sViewsWithIds.put(TrackViewIds.LEFT_CONTAINER, 9);
    }
    // views
    private final ImageView mboundView2;
    private final FrameLayout mboundView1;
    private final TextView mboundView3;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x400.
     */
    private long mDirtyFlags = -1L;

    public TrackFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private TrackFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields, ids 0 and 1 in onFieldChange, are the two includes.
        super(component, root, 2
        // includedHeader: batch input
                ,(TextInputBindingBase) bindings[8]
        // subtitleView
                ,(AppCompatTextView) bindings[4]
        // titleView
                ,(AppCompatTextView) bindings[5]
        // actionView
                ,(AppCompatTextView) bindings[6]
        // leftContainer
                ,(LinearLayout) bindings[9]
        // rightContainer
                ,(LinearLayout) bindings[0]
        // includedFooter: single input
                ,(TrackInputBinding3) bindings[7]
        );
        // Registers the include as a child binding so its changes reach onFieldChange.
        setContainedBinding(includedHeader);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.actionView.setTag(null);
        this.rightContainer.setTag(null);
        setContainedBinding(includedFooter);

        setRootTag(root);
        // Starts the first full pass. It must follow every field assignment above, because
        // executeBindings reads all the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so waiting on this binding covers the
        // includes too.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask: 0x400 alone is enough, because every view mask in
            // executeBindings includes it.
            mDirtyFlags = 0x400L;
        }
        includedFooter.invalidateAll();
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 marks bit 0x1 and field 1 marks bit 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBatchInput((TrackInputBinding3) object, fieldId);
            case 1 :
                return onChangeSingleInput((TextInputBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId _all marks a bit; other ids return false. No mask in executeBindings tests 0x1
     * or 0x2, so the bit only makes hasPendingBindings true, and each pass executes both includes
     * anyway.
     */
    private boolean onChangeSingleInput(TextInputBindingBase SingleInput, int fieldId) {
        switch (fieldId) {
            case TrackIntegers._all : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBatchInput(TrackInputBinding3 BatchInput, int fieldId) {
        switch (fieldId) {
            case TrackIntegers._all : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case casts the object to its setter's type, so a value of another type throws
        // ClassCastException, and null for loading throws NullPointerException on unboxing.
        // Unknown ids return false.
        switch (variableId) {
            case TrackIntegers.itemClickListener :
                setItemClickListener((View.OnClickListener) variable);
                return true;
            case TrackIntegers.loading :
                setLoading((Boolean) variable);
                return true;
            case TrackIntegers.item :
                setItem(variable);
                return true;
            case TrackIntegers.thirdClickListener :
                setThirdClickListener((View.OnClickListener) variable);
                return true;
            case TrackIntegers.fourthClickListener :
                setFourthClickListener((View.OnClickListener) variable);
                return true;
            case TrackIntegers.title :
                setTitle((String) variable);
                return true;
            case TrackIntegers.secondClickListener :
                setSecondClickListener((View.OnClickListener) variable);
                return true;
            case TrackIntegers.firstClickListener :
                setFirstClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    @Override
    public void setItem(Object Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.item);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.itemClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(TrackIntegers.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.fourthClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(TrackIntegers.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.secondClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.thirdClickListener);
        super.requestRebind();
    }
    @Override
    public void setFourthClickListener(View.OnClickListener FourthClickListener) {
        this.thirdClickListener = FourthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.fourthClickListener);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(View.OnClickListener ItemClickListener) {
        this.firstClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field values are read outside the lock, and each is applied only if its bit or the
        // full-rebind bit is in the snapshot. Example: after setTitle alone the snapshot is 0x80,
        // so only the 0x480 test passes and only mboundView3's text changes.
        android.view.View.OnClickListener ItemClickListenerValue = firstClickListener;
        java.lang.Object ItemValue = item;
        android.view.View.OnClickListener SecondClickListenerValue = secondClickListener;
        android.view.View.OnClickListener ThirdClickListenerValue = thirdClickListener;
        java.lang.String TitleValue = title;
        android.view.View.OnClickListener FourthClickListenerValue = fourthClickListener;
        android.view.View.OnClickListener FirstClickListenerValue = itemClickListener;
        if ((dirtyFlags & 0x420L) != 0) {
            this.subtitleView.setOnClickListener(SecondClickListenerValue);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.titleView.setOnClickListener(ThirdClickListenerValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView2.setOnClickListener(FirstClickListenerValue);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The icon size dimension is read from resources on each load and passed to the loader
            // along with the view and the item.
            ImageLoader.loadImage(this.mboundView2, ItemValue, this.mboundView2.getResources().getDimension(TrackDimens.iconSize));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView3.setOnClickListener(ItemClickListenerValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, TitleValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.actionView.setOnClickListener(FourthClickListenerValue);
        }
        // This constant text is set only on a full rebind, since its mask is the invalidateAll bit
        // alone.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapters.setFontText(this.actionView, "f03a");
        }
        // Both includes are executed on every pass, whatever bits the snapshot holds.
        ViewDataBinding.executeBindingsOn(includedFooter);
        ViewDataBinding.executeBindingsOn(includedHeader);
    }
    /* flag mapping
        flag 0 (0x1L): includedFooter
        flag 1 (0x2L): includedHeader
        flag 2 (0x4L): firstClickListener
        flag 4 (0x10L): item
        flag 5 (0x20L): secondClickListener
        flag 6 (0x40L): thirdClickListener
        flag 7 (0x80L): title
        flag 8 (0x100L): fourthClickListener
        flag 9 (0x200L): itemClickListener
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
