/*
 * Binds a list item with a title, a subtitle, a divider and a Lottie animation view held by the
 * parent class. Each of the four setters stores into an inherited field, sets one dirty bit and
 * requests a rebind. executeBindings then clears the bits and updates only the views fed by
 * changed values. The subtitle sets its own text and, through whether it is empty, its visibility
 * adapter; the enabled flag feeds the divider's visibility adapter.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackItemBinding extends LottieTrackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is looked up by its view id into slot 4 rather than by a layout tag,
        // which is why the constructor does not clear its tag.
        sViewsWithIds.put(TrackViewIds.animationView, 4);
    }

    private final LinearLayout container;
    private final MaterialTextView titleView;
    private final MaterialTextView subtitleView;
    private final View divider;
    /**
     * Bits are 1 for title, 2 for enabled, 4 for the click listener, 8 for subtitle and 16 for a
     * full rebind; masks 17, 18, 20 and 24 each pair one value bit with 16.
     */
    private long mDirtyFlags;

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slots are 0 container, 1 title, 2 subtitle, 3 divider and 4 animation view, which is
        // passed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (MaterialTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the initial -1 with 16 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 16;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; the enabled value arrives boxed and is unboxed into the
        // boolean setter.
        boolean variableSet = true;
        if (TrackIntegers.itemTitle == variableId) {
            setTitleText((String) variable);
        }
        else if (TrackIntegers.itemEnabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (TrackIntegers.itemClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (TrackIntegers.itemSubtitle == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.itemTitle);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.itemEnabled);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(TrackIntegers.itemSubtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass queues another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TitleText = this.mTitleText;
        java.lang.String SubtitleText = this.mSubtitleText;
        android.view.View.OnClickListener ClickListener = this.mClickListener;
        boolean Enabled = this.mEnabled;
        boolean DividerNotEnabled = false;
        boolean SubtitleTextEmpty = false;
        long dirtyFlagsAndBatchOne = dirtyFlags & 17;
        long dirtyFlagsAndBatchTwo = dirtyFlags & 18;
        long dirtyFlagsAndBatchThree = dirtyFlags & 20;
        long dirtyFlagsAndBatchFour = dirtyFlags & 24;

        if (dirtyFlagsAndBatchFour != 0) {
                // isEmpty is true for both null and the empty string, and that result is passed to
                // the subtitle's visibility adapter.
                SubtitleTextEmpty = TextUtils.isEmpty(SubtitleText);
        }
        if (dirtyFlagsAndBatchTwo != 0) {
                // the divider is shown only while the item is disabled
                DividerNotEnabled = !Enabled;
        }
        if (dirtyFlagsAndBatchOne != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleText);
        }
        if (dirtyFlagsAndBatchThree != 0) {
            // The click listener is attached to the subtitle view, not to the container.
            this.subtitleView.setOnClickListener(ClickListener);
        }
        if (dirtyFlagsAndBatchFour != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, SubtitleText);
                // For example, setSubtitleText("") sets only bit 8, so this pass writes "" to the
                // subtitle view and calls setVisible with true, while the title, listener and
                // divider blocks are skipped.
                ViewBindingAdapters.setVisible(this.subtitleView, null, SubtitleTextEmpty);
        }
        if (dirtyFlagsAndBatchTwo != 0) {
                ViewBindingAdapters.setVisible(this.divider, null, DividerNotEnabled);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }
}
