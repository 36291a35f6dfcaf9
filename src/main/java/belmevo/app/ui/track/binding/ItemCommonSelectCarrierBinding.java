package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

/**
 * Binding of item_common_select_carrier, the carrier card shared by the carrier picker, the
 * carrier list and the result page. The title and the date are icon-font glyph codes; the
 * subtitle, status and time are plain text. The click listener goes on the card, the second
 * listener on the arrow.
 */
public class ItemCommonSelectCarrierBinding extends TrackCardBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final MaterialTextView mboundView4;
    private final MaterialTextView mboundView8;

    public ItemCommonSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommonSelectCarrierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Flow) bindings[2]
            , (Flow) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            );
        this.mArrowView.setTag(null);
        this.mDateView.setTag(null);
        this.mIconView.setTag(null);
        this.mStatusView.setTag(null);
        this.mTextFlow.setTag(null);
        this.mTitleFlow.setTag(null);
        this.mTitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (TrackIntegers.date == variableId) {
            setDate((String) variable);
        }
        else if (TrackIntegers.status == variableId) {
            setStatus((String) variable);
        }
        else if (TrackIntegers.time == variableId) {
            setTime((String) variable);
        }
        else if (TrackIntegers.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (TrackIntegers.onLongClick == variableId) {
            setOnLongClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }
    public void setDate(String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.date);
        super.requestRebind();
    }
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.status);
        super.requestRebind();
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.time);
        super.requestRebind();
    }
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.onClick);
        super.requestRebind();
    }
    public void setOnLongClick(View.OnClickListener OnLongClick) {
        this.mOnLongClick = OnLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.onLongClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        String date = mDate;
        String status = mStatus;
        String time = mTime;
        View.OnClickListener onClick = mOnClick;
        View.OnClickListener onLongClick = mOnLongClick;

        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapters.setFontText(this.mTitleView, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapters.setFontText(this.mDateView, date);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mStatusView, status);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, time);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mArrowView.setOnClickListener(onLongClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): date
        flag 3 (0x8L): status
        flag 4 (0x10L): time
        flag 5 (0x20L): onClick
        flag 6 (0x40L): onLongClick
        flag 7 (0x80L): null
    flag mapping end*/
}
