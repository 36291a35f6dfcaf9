/*
 * Binds four click listeners, two flags and a label onto a LinearLayout root, four TextViews that
 * get fixed font texts, a second LinearLayout and a label TextView. Each setter overrides the
 * superclass setter, stores its value, sets one dirty bit and requests a rebind. invalidateAll
 * sets 0x80, which every mask in executeBindings includes, so a full refresh rewrites all views
 * and is the only path that writes the four font texts. The two flags enable the first two icon
 * views. The listeners go to the first three icon views and the second LinearLayout.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TrackStatusBindingImpl extends TrackMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 third listener, 0x2 selected, 0x4 first listener, 0x8 fourth listener, 0x10
     * expanded, 0x20 label, 0x40 second listener, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public TrackStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6; every view is kept privately in this class rather than passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Clears each view's tag after reading it from the array, then tags the root with this binding
     * and requests a full refresh.
     */
    private TrackStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
        // Any set bit, including the full-refresh bit left by the constructor, counts as pending
        // until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false. For selected and expanded the value must be non-null,
        // because the Boolean cast is unboxed into the setter's boolean parameter.
        boolean variableSet = true;
        if (TrackIntegers.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (TrackIntegers.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.fourthClickListener == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (TrackIntegers.label == variableId) {
            setLabel((String) variable);
        }
        else if (TrackIntegers.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The expanded value is stored in selected, which executeBindings uses to enable
        // mboundView2 (mask 0x90).
        this.selected = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.expanded);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // The selected value is stored in expanded, which executeBindings uses to enable
        // mboundView1 (mask 0x82).
        this.expanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.selected);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        // Shown in mboundView6 under mask 0xa0; mboundView5 only ever receives its font text.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        // Goes to mboundView4, the second LinearLayout, under mask 0x84.
        this.onFirstClick = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        // Goes to mboundView2 under mask 0xc0.
        this.onSecondClick = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {
        // Goes to mboundView1 under mask 0x81.
        this.onThirdClick = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.thirdClickListener);
        super.requestRebind();
    }
    @Override
    public void setFourthClickListener(@Nullable View.OnClickListener FourthClickListener) {
        // Goes to mboundView3 under mask 0x88.
        this.onFourthClick = FourthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.fourthClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setter called while views are being
        // written keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setSelected(true) alone the flags are 0x2, so only the 0x82 block fires,
        // enabling mboundView1; every other view is left as it was.
        android.view.View.OnClickListener mThirdClickListener = this.onThirdClick;
        boolean mExpanded = this.expanded;
        android.view.View.OnClickListener mFourthClickListener = this.onFourthClick;
        android.view.View.OnClickListener mSecondClickListener = this.onSecondClick;
        boolean mSelected = this.selected;
        java.lang.String mLabel = this.label;
        android.view.View.OnClickListener mFirstClickListener = this.onFirstClick;

        // The font texts never change, so only a full refresh writes them.
        if ((dirtyFlags & 0x80L) != 0) {
            android.widget.TextView mboundView1__binding = this.mboundView1;
            TextViewBindingAdapters.setFontText(mboundView1__binding, "f601");
            android.widget.TextView mboundView2__binding = this.mboundView2;
            TextViewBindingAdapters.setFontText(mboundView2__binding, "f602");
            android.widget.TextView mboundView3__binding = this.mboundView3;
            TextViewBindingAdapters.setFontText(mboundView3__binding, "f09d");
            android.widget.TextView mboundView5__binding = this.mboundView5;
            TextViewBindingAdapters.setFontText(mboundView5__binding, "f017");
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView1.setEnabled(mExpanded);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setOnClickListener(mThirdClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView2.setEnabled(mSelected);
        }
        // 0xc0 combines the second-listener bit 0x40 with the full-refresh bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView3.setOnClickListener(mFourthClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView4.setOnClickListener(mFirstClickListener);
        }
        // Example: setLabel("Done") sets 0x20, which matches 0xa0, so mboundView6 shows that text
        // while no other block fires.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mLabel);
        }
    }
}
