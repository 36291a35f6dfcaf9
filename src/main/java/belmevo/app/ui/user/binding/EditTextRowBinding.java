/*
 * Binds a row of three YQEditText fields and an action TextView to eight variables. The three
 * observable states fill the texts of the edit texts, and inverse listeners write user edits back
 * into them. The three plain strings become the hints of those fields, and the label and click
 * listener go to the action view. Each setter or observable change ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only views whose masks match, with 0x100 meaning a full rebind and 0x200 to 0x1000 holding
 * intermediate results.
 */
package belmevo.app.ui.user.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public class EditTextRowBinding extends EditTextBinding {

    /**
     * No included layouts and no view-id map are passed to mapBindings; all five bound views are
     * reached by index in the bindings array.
     */
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    private final LinearLayout container;
    private final YQEditText firstEditText;
    private final YQEditText secondEditText;
    private final TextView actionView;
    // listeners
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of editText back into valueState
            java.lang.String valueStateGet = editText.getEditTextString();
            // The field is read when the listener fires rather than captured, so after
            // setValueState swaps the observable, typed text goes into the new one; with no
            // observable set, the text is not stored anywhere.
            ObservableField valueState = EditTextRowBinding.this.valueState;
            boolean valueStateJavaLangObjectNull = false;
            valueStateJavaLangObjectNull = (valueState) != (null);
            if (valueStateJavaLangObjectNull) {


                valueState.set((valueStateGet));
            }
        }
    };
    /**
     * Same write-back for the second input: attached to firstEditText, it feeds hintState, whose
     * registration is slot 2 and whose bit is 0x4.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of firstEditText back into hintState
            java.lang.String hintStateGet = firstEditText.getEditTextString();
            ObservableField hintState = EditTextRowBinding.this.hintState;
            boolean hintStateJavaLangObjectNull = false;
            hintStateJavaLangObjectNull = (hintState) != (null);
            if (hintStateJavaLangObjectNull) {


                hintState.set((hintStateGet));
            }
        }
    };
    /**
     * Third write-back, attached to secondEditText; text typed there goes to extraState,
     * registered in slot 0 and tracked by bit 0x1.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of secondEditText back into extraState
            java.lang.String thirdEditTextEditTextString = secondEditText.getEditTextString();
            ObservableField extraState = EditTextRowBinding.this.extraState;
            boolean extraStateJavaLangObjectNull = false;
            extraStateJavaLangObjectNull = (extraState) != (null);
            if (extraStateJavaLangObjectNull) {


                extraState.set((thirdEditTextEditTextString));
            }
        }
    };
    /**
     * Starts with every bit set so hasPendingBindings is true from construction, until the
     * constructor's invalidateAll replaces it with 0x100. Bits: 0x1 extraState, 0x2 valueState,
     * 0x4 hintState, 0x8 clickListener, 0x10 value, 0x20 label, 0x40 extra, 0x80 hint, 0x100 all;
     * 0x200 to 0x1000 exist only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    public EditTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five views that the private constructor reads by index: 0 container,
        // 1 editText, 2 firstEditText, 3 secondEditText, 4 actionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Handles slot 2, which setHintState registers, and marks 0x4, the hintState bit; only a
     * UserCodes.ALL notification counts, and returning true tells the base class a rebind is
     * needed.
     */
    private boolean onValueChange(YQObservableString valueState, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the extraState registration, and marks 0x1; any other field id returns false
     * and leaves dirtyFlags unchanged.
     */
    private boolean onFirstTextChange(YQObservableString extraState, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the valueState registration, and marks 0x2 so editText's text and the
     * action's enabled state are recomputed.
     */
    private boolean onSecondTextChange(YQObservableString hintState, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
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

    /**
     * Replaces rather than ORs, leaving only 0x100; every mask in executeBindings includes that
     * bit, so the next pass rebinds all views and reattaches the three inverse listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 extraState, 1 valueState, 2
        // hintState; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onFirstTextChange((YQObservableString) object, fieldId);
            case 1:
                return onSecondTextChange((YQObservableString) object, fieldId);
            case 2:
                return onValueChange((YQObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a layout variable to its typed setter; unlisted ids return false, and a value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (UserCodes.EXTRA_STATE == variableId) {

            setExtraState((YQObservableString) variable);
        } else if (UserCodes.BUTTON_CLICK_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.VALUE == variableId) {

            setValue((String) variable);
        } else if (UserCodes.VALUE_STATE == variableId) {

            setValueState((YQObservableString) variable);
        } else if (UserCodes.LABEL == variableId) {

            setLabel((String) variable);
        } else if (UserCodes.EXTRA == variableId) {

            setExtra((String) variable);
        } else if (UserCodes.HINT == variableId) {

            setHint((String) variable);
        } else if (UserCodes.HINT_STATE == variableId) {

            setHintState((YQObservableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Plain strings are not observed: each such setter stores the value, marks its own bit,
        // announces the property and asks for a rebind, and the views change only when
        // executeBindings runs.
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x20l;
        }

        notifyPropertyChanged(UserCodes.LABEL);
        super.requestRebind();
    }

    @Override
    public void setHintState(@Nullable YQObservableString hintState) {
        // updateRegistration moves the observer from the previous hintState to this one in slot 2,
        // so later changes inside it reach onFieldChange; bit 0x4 pushes its text into
        // firstEditText.
        updateRegistration(2, hintState);
        this.hintState = hintState;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }

        notifyPropertyChanged(UserCodes.HINT_STATE);
        super.requestRebind();
    }

    @Override
    public void setExtraState(@Nullable YQObservableString extraState) {
        // Slot 0 registration; bit 0x1 refreshes secondEditText's text and, through the 0x107
        // mask, the action's enabled state.
        updateRegistration(0, extraState);
        this.extraState = extraState;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }

        notifyPropertyChanged(UserCodes.EXTRA_STATE);
        super.requestRebind();
    }

    @Override
    public void setExtra(@Nullable String extra) {
        this.extra = extra;
        synchronized (this) {
            dirtyFlags |= 0x40l;
        }

        notifyPropertyChanged(UserCodes.EXTRA);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x80l;
        }

        notifyPropertyChanged(UserCodes.HINT);
        super.requestRebind();
    }

    @Override
    public void setValueState(@Nullable YQObservableString valueState) {
        // Slot 1 registration; bit 0x2 refreshes editText's text and the enabled state.
        updateRegistration(1, valueState);
        this.valueState = valueState;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }

        notifyPropertyChanged(UserCodes.VALUE_STATE);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        // This string becomes editText's hint under mask 0x110, not its text.
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x10l;
        }

        notifyPropertyChanged(UserCodes.VALUE);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8l;
        }

        notifyPropertyChanged(UserCodes.BUTTON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock before any view is touched, so a
            // setter called during this pass leaves its bit for the next pass instead of losing
            // it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField extraState = this.extraState;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String value = this.value;
        ObservableField valueState = this.valueState;
        java.lang.String labelGet = this.label;
        java.lang.String extraGet = this.extra;
        java.lang.String hintGet = this.hint;
        ObservableField hintState = this.hintState;
        java.lang.String hintStateGet = null;
        java.lang.String extraStateGet;
        // extraStateGet stays null unless its bit or the all bit is set, which is harmless because
        // secondEditText's text is only written under the same 0x101 mask.
        if ((dirtyFlags & 0x101l) != 0 && extraState != null) {
            extraStateGet = (String) extraState.get();
        } else {
            extraStateGet = null;
        }
        java.lang.String valueStateGet;
        boolean hasValue;
        // Any change to one of the three states recomputes hasValue; the result is recorded in the
        // local copy as 0x1000 (has text) or 0x800 (empty) to steer the later branches.
        if ((dirtyFlags & 0x107l) != 0) {
            if (valueState != null) {
                valueStateGet = (String) valueState.get();
            } else {
                valueStateGet = null;
            }
            hasValue = !TextUtils.isEmpty(valueStateGet);
            if (hasValue) {
                dirtyFlags |= 0x1000l;
            } else {
                dirtyFlags |= 0x800l;
            }
        } else {
            valueStateGet = null;
            hasValue = false;
        }
        // Read here for firstEditText's text; it is read again below when the enabled check needs
        // it and bit 0x4 was not set.
        if ((dirtyFlags & 0x104l) != 0 && hintState != null) {
            hintStateGet = (String) hintState.get();
        }
        boolean hasValueAndHint;
        // The hint is checked only when valueState has text, so with value "" and hint "x"
        // hasValueAndHint stays false without reading hintState.
        if ((dirtyFlags & 0x1000l) != 0) {
            if (hintState != null) {
                hintStateGet = (String) hintState.get();
            }
            hasValueAndHint = !TextUtils.isEmpty(hintStateGet);
        } else {
            hasValueAndHint = false;
        }
        // Records the combined result as 0x400 (value and hint present) or 0x200, and 0x400 alone
        // decides whether extraState is checked next.
        if ((dirtyFlags & 0x107l) != 0) {
            if (!hasValue) {
                hasValueAndHint = false;
            }
            if (hasValueAndHint) {
                dirtyFlags |= 0x400l;
            } else {
                dirtyFlags |= 0x200l;
            }
        } else {
            hasValueAndHint = false;
        }
        boolean hasExtra;
        // Example: value "a", hint "b", extra "" gives 0x1000, then 0x400, then hasExtra false, so
        // the action is disabled; with extra "c" it becomes enabled.
        if ((dirtyFlags & 0x400l) != 0) {
            if (extraState != null) {
                extraStateGet = (String) extraState.get();
            }
            hasExtra = !TextUtils.isEmpty(extraStateGet);
        } else {
            hasExtra = false;
        }
        // the action is enabled only when value, hint and extra states are all non-empty
        boolean actionEnabled = (dirtyFlags & 0x107l) != 0 && hasValueAndHint && hasExtra;

        // Runs when valueState or all changed; with a null observable, null is passed to
        // setEditTextString.
        if ((dirtyFlags & 0x102l) != 0) {

            editText.setEditTextString(valueStateGet);
        }
        if ((dirtyFlags & 0x100l) != 0) {

            YQEditText.setEditTextStringListener(editText, firstTextListener);
            YQEditText.setEditTextStringListener(firstEditText, secondTextListener);
            YQEditText.setEditTextStringListener(secondEditText, thirdTextListener);
        }
        if ((dirtyFlags & 0x110l) != 0) {

            editText.setHint(value);
        }
        if ((dirtyFlags & 0x104l) != 0) {

            firstEditText.setEditTextString(hintStateGet);
        }
        if ((dirtyFlags & 0x180l) != 0) {

            firstEditText.setHint(hintGet);
        }
        if ((dirtyFlags & 0x101l) != 0) {

            secondEditText.setEditTextString(extraStateGet);
        }
        if ((dirtyFlags & 0x140l) != 0) {

            secondEditText.setHint(extraGet);
        }
        // Re-evaluated on any state change, since each of the three states can flip the result.
        if ((dirtyFlags & 0x107l) != 0) {

            actionView.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x120l) != 0) {

            TextViewBindingAdapter.setText(actionView, labelGet);
        }
        if ((dirtyFlags & 0x108l) != 0) {

            actionView.setOnClickListener((clickListener));
        }
    }

    private EditTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three observable slots; each bound view's tag is cleared
        // after capture, and invalidateAll makes the first pass bind everything.
        super(bindingComponent, root, 3
                , (YQEditText) bindings[1]
        );
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstEditText = (YQEditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondEditText = (YQEditText) bindings[3];
        this.secondEditText.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
