/*
 * Binds a switch row in both directions. checkedState drives the SwitchCompat, and checkedListener
 * writes user toggles back into checkedState, whose change comes back through onFieldChange to
 * schedule another pass. The label goes to a TextView and the click listener to the container.
 * Bits are 0x1 checkedState, 0x2 label, 0x4 click listener and 0x8 full rebind, taken and cleared
 * under the lock by executeBindings.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;

public class SwitchRowBinding extends SwitchBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    private final LinearLayout container;
    private final TextView labelView;
    // listeners
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Attached to switchView only on a full rebind; a toggle made while checkedState is null
        // is not recorded.
        @Override
        public void onChange() {
            // writes the switch state back into checkedState
            boolean checkedStateGet = switchView.isChecked();
            ObservableField checkedState = SwitchRowBinding.this.checkedState;
            boolean checkedStateJavaLangObjectNull = false;

            checkedStateJavaLangObjectNull = (checkedState) != (null);
            if (checkedStateJavaLangObjectNull) {


                checkedState.set((checkedStateGet));
            }
        }
    };
    private long dirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 container, 1 labelView, 2 switchView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only registration, made by setCheckedState; a UserCodes.ALL notification marks
     * 0x1 and returns true so a rebind is scheduled, and any other id is ignored.
     */
    private boolean onCheckedStateChange(YQObservableBoolean checkedState, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCheckedStateChange((YQObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * The label arrives under UserCodes.TITLE, and setLabel announces TITLE too; unknown ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.TITLE == variableId) {

            setLabel((String) variable);
        } else if (UserCodes.CLICK_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.CHECKED == variableId) {

            setCheckedState((YQObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckedState(@Nullable YQObservableBoolean checkedState) {
        // updateRegistration moves the observer from the old observable to the new one in slot 0,
        // so only the current checkedState can trigger rebinds.
        updateRegistration(0, checkedState);
        this.checkedState = checkedState;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }

        notifyPropertyChanged(UserCodes.CHECKED);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }

        notifyPropertyChanged(UserCodes.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }

        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checkedStateJavaLangBooleanUnboxed = false;
        java.lang.String labelGet = this.label;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ObservableField checkedState = this.checkedState;

        if ((dirtyFlags & 0x9l) != 0) {
            // safeUnbox turns null into false, so the switch shows unchecked when checkedState is
            // null or holds null.
            checkedStateJavaLangBooleanUnboxed = safeUnbox(checkedState != null ? (Boolean) checkedState.get() : null);
        }
        if ((dirtyFlags & 0xcl) != 0) {

            container.setOnClickListener((clickListener));
        }
        if ((dirtyFlags & 0xal) != 0) {

            TextViewBindingAdapter.setText(labelView, labelGet);
        }
        // After a user toggle, checkedListener's write can come back through onFieldChange, and
        // this call then receives the value the switch already shows.
        if ((dirtyFlags & 0x9l) != 0) {

            CompoundButtonBindingAdapter.setChecked(switchView, checkedStateJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x8l) != 0) {

            // The plain change listener argument is null; only the inverse listener is attached,
            // and only on a full rebind.
            CompoundButtonBindingAdapter.setListeners(switchView, null, checkedListener);
        }
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single checkedState slot.
        super(bindingComponent, root, 1
                , (SwitchCompat) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
