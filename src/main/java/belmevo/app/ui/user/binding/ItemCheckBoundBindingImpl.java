/*
 * Two-way binds a checkbox to an ObservableBoolean and binds a label to a String. The observable
 * is registered as field slot 0, so its changes reach onFieldChange and set dirty bit 1.
 * setTextValue sets bit 2 and invalidateAll sets bit 4. executeBindings pushes the observable's
 * value into the checkbox and, after an invalidation, installs checkedListener, which writes user
 * toggles back into the same observable.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCheckBoundBindingImpl extends ItemCheckBoundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Copies the checkbox's current state back into checkedState. When no observable has been set,
     * the toggle is kept only by the checkbox itself.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ItemCheckBoundBindingImpl.this.checkBox.isChecked();
            ObservableBoolean observableBoolean = ItemCheckBoundBindingImpl.this.checkedState;
            if (observableBoolean != null) {
                observableBoolean.set(checked);
            }
        }
    };
    private long mDirtyFlags = -1L;
    private final LinearLayout containerLayout;
    private final TextView labelView;
    private final CheckBox checkBox;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone refreshes everything, because the masks 5 and 6 in executeBindings both
            // include it and the listener install tests it directly.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Index 0 is the slot that setCheckedState registers, and no other slot is used here.
        if (i != 0) {
            return false;
        }
        return onChangeChecked((ObservableBoolean) obj, fieldId);
    }

    private boolean onChangeChecked(ObservableBoolean observableBoolean, int i) {
        // Only the catch-all code marks the checked state dirty. The returned true lets the base
        // class schedule a rebind.
        if (i != belmevo.app.ui.user.UserCodes.CODE_ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Unknown codes return false, and a value of the wrong type for a known code makes the
        // cast throw.
        if (belmevo.app.ui.user.UserCodes.CODE_TEXT_VALUE == i) {
            setTextValue((String) obj);
            return true;
        } else if (belmevo.app.ui.user.UserCodes.CODE_CHECKED_STATE != i) {
            return false;
        } else {
            setCheckedState((ObservableBoolean) obj);
            return true;
        }
    }

    public void setTextValue(String str) {
        this.textValue = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_TEXT_VALUE);
        super.requestRebind();
    }

    public void setCheckedState(ObservableBoolean observableBoolean) {
        // Stops observing any earlier ObservableBoolean in slot 0 and starts observing the new
        // one, so only the current object can mark this binding dirty.
        updateRegistration(0, observableBoolean);
        this.checkedState = observableBoolean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_CHECKED_STATE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Defaults to false, so a null observable leaves the checkbox unchecked.
        boolean checked = false;
        String text = this.textValue;
        ObservableBoolean state = this.checkedState;
        long textDirty = dirtyFlags & 6;
        long checkedDirty = dirtyFlags & 5;
        // 5 is the observable bit 1 plus the full-refresh bit 4. Example: after setCheckedState
        // with a value holding true, the flags are 1, 1 & 5 is nonzero, and the checkbox is
        // checked.
        if (checkedDirty != 0 && state != null) {
            checked = state.get();
        }
        if (checkedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached only on a full refresh. The null first argument means no plain change
            // listener is set, only the inverse one that updates the observable.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        // 6 pairs the text bit 2 with the full-refresh bit 4.
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    public ItemCheckBoundBindingImpl(DataBindingComponent component, View view) {
        // Three views are mapped: the container at 0, the checkbox at 1 and the label at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemCheckBoundBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One local field slot is reserved for the observed ObservableBoolean.
        super(component, view, 1);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
