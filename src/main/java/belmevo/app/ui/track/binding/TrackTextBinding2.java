/*
 * Binds one MaterialTextView from three variables: checked sets its tint, text sets its content
 * and onClick sets its listener. Each setter writes a base-class field, sets one bit under the
 * lock (checked 1, text 2, onClick 4), notifies observers and requests a rebind. invalidateAll
 * sets 8, which every mask includes. executeBindings snapshots and clears the flags and updates
 * only the properties whose mask is dirty.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackTextBinding2 extends TrackCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialTextView mTextView;
    private long mDirtyFlags = -1;

    public TrackTextBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: the root text view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TrackTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mTextView = (MaterialTextView) bindings[0];
        this.mTextView.setTag(null);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a null for checked throws when unboxed.
        boolean variableSet = true;
        if (TrackIntegers.checked == variableId) {
            setChecked(((Boolean) variable).booleanValue());
        } else if (TrackIntegers.text == variableId) {
            setText((String) variable);
        } else if (TrackIntegers.onTextClick != variableId) {
            variableSet = false;
        } else {
            setOnClick((OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void setOnClick(OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.onTextClick);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text;
        OnClickListener onClick;
        int textViewColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checked2 = this.mChecked;
        String text2 = this.mText;
        OnClickListener onClick2 = this.mOnClick;
        // Mask 9 is 8 plus the checked bit. Checked resolves the platform transparent colour and
        // unchecked resolves TrackColors.uncheckedTint, both against the text view. For example,
        // setChecked(false) alone gives flags 1, and 1 & 9 != 0, so the unchecked tint is applied
        // while the text and listener are left as they were.
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (checked2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (checked2) {
                onClick = onClick2;
                text = text2;
                textViewColor = ViewDataBinding.getColorFromResource(this.mTextView, android.R.color.transparent);
            } else {
                onClick = onClick2;
                text = text2;
                textViewColor = ViewDataBinding.getColorFromResource(this.mTextView, TrackColors.uncheckedTint);
            }
        } else {
            onClick = onClick2;
            text = text2;
            // This 0 is never applied, because the tint call checks the same mask 9.
            textViewColor = 0;
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapters.setTintColor(this.mTextView, textViewColor);
        }
        // 12 is 8 plus the onClick bit 4.
        if ((dirtyFlags & 12) != 0) {
            this.mTextView.setOnClickListener(onClick);
        }
        // 10 is 8 plus the text bit 2.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
