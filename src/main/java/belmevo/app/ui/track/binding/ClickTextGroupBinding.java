/*
 * Binds a clickable text line and three included outlined-box children, tracking which parts
 * changed with a bit mask. Setters store the text and its click listener, set a bit, notify and
 * request a rebind; executeBindings takes and clears the mask, updates the text view for the set
 * bits and then runs each child's bindings. The three children share pending state and
 * invalidation with this binding, so hasPendingBindings and invalidateAll walk all of them.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.binding.OutlinedInputBinding;

public class ClickTextGroupBinding extends ClickTextPairBinding {
    /**
     * Include table that places three copies of the same layout into slots 2, 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1, 2 and 4 mark the first, second and third child changed; 8 the click listener; 16
     * the text; 32 a full rebind.
     */
    private long mDirtyFlags;
    
    private final TextView mboundView1;
    private final LinearLayout root;

    public ClickTextGroupBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 the root, 1 the text view and 2 to 4 the included children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any part has pending work, so the order of the checks does not
        // change the result.
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // A value of the wrong type throws ClassCastException; an unknown id returns false.
        if (TrackIntegers.onClick == i) {
            setOnClick((View.OnClickListener) obj);
        } else if (TrackIntegers.clickText != i) {
            return false;
        } else {
            setText((String) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field slot 0 maps to the first child, 1 to the second and 2 to the third, three in all,
        // as passed to the super constructor.
        if (i == 0) {
            return onFirstChildChanged((OutlinedInputBinding) obj, i2);
        }
        if (i == 1) {
            return onSecondChildChanged((OutlinedInputBinding) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onThirdChildChanged((OutlinedInputBinding) obj, i2);
    }

    @Override
    public void setOnClick(View.OnClickListener onClickListener) {
        this.onClick = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(TrackIntegers.onClick);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(TrackIntegers.clickText);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 32, which both masks in executeBindings include, then
            // invalidates each child.
            this.mDirtyFlags = 32L;
        }
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.onClick;
        String str = this.text;
        // 40 is the listener bit 8 plus full rebind 32, and 48 below is text bit 16 plus 32; after
        // only setText, j is 16, so only the text is reapplied.
        if ((j & 40) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
        if ((j & 48) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
        // Children run on every pass regardless of their bits 1, 2 and 4.
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    private ClickTextGroupBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slots are not in order: slot 4 becomes firstItem, slot 2 secondItem and slot 3
        // thirdItem.
        super(bindingComponent, view, 3, (OutlinedInputBinding) objArr[4], (OutlinedInputBinding) objArr[2], (OutlinedInputBinding) objArr[3]);
        // All bits are set until invalidateAll below replaces them with 32.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.thirdItem);
        setRootTag(view);
        invalidateAll();
    }

    static {
        int i = belmevo.app.uikit.R.layout.view_common_clicktext_outlinedbox;
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All three includes hang off the root in slot 0.
        sIncludes.setIncludes(0, new String[]{"view_common_clicktext_outlinedbox", "view_common_clicktext_outlinedbox", "view_common_clicktext_outlinedbox"}, new int[]{2, 3, 4}, new int[]{i, i, i});
    }

    private boolean onThirdChildChanged(OutlinedInputBinding firstItemBinding, int i) {
        // Each child handler marks its bit only for a whole-object change of that child; other ids
        // return false.
        if (i != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onFirstChildChanged(OutlinedInputBinding outlinedInputBinding, int i) {
        if (i != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSecondChildChanged(OutlinedInputBinding firstItemBinding, int i) {
        if (i != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }
}
