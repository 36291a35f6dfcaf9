/*
 * Concrete binding for an input form row. It maps five views, keeps a two-way link between a
 * YQObservableString and the custom edit text, and pushes five more values to the edit text hint,
 * three text views and a click handler. Each setter stores its value in an inherited field, sets
 * one bit in mDirtyFlags under the object lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose mask includes
 * a set bit or the initial-bind bit 0x40. Text the user types flows back through
 * textChangeListener into the observable, whose change callbacks set bit 0x1.
 */
package belmevo.app.ui.user.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public class EditTextFormBinding extends UserCenterEditBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root linear layout from binding slot 0; after its tag is cleared it is not updated again.
     */
    private final LinearLayout container;
    /**
     * Shows the value passed to setLabel, which goes through the inherited hint field and bit 0x8.
     */
    private final TextView hintView;
    /**
     * Shows the value passed to setHint, which goes through the inherited text field and bit 0x20.
     */
    private final TextView textView;
    /**
     * Shows the value passed to setError and receives the click handler. It is enabled only while
     * the observable text is non-empty.
     */
    private final TextView labelView;
    // writes the edited text back into the observable text
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current string from the custom edit text. This runs when that view reports
            // a change through the listener installed on the initial bind.
            String key = editText.getEditTextString();
            // Copies the field once so the null check and the set use the same reference. With no
            // observable set, the typed text is dropped.
            final ObservableField<String> observableText = EditTextFormBinding.this.observableText;
            if (observableText != null) {
                observableText.set(key);
            }
        }
    };
    // bits: 0x1 observableText, 0x2 errorText, 0x4 clickHandler, 0x8 hint, 0x10 label, 0x20 text, 0x40 initial bind
    private long mDirtyFlags = -1L;

    public EditTextFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into a five-slot array, with no included
        // layouts and no views mapped by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which setObservableText fills. The edit text from
        // slot 3 goes to the inherited editText field.
        super(bindingComponent, root, 1
                , (YQEditText) bindings[3]
        );
        // Clears each mapped view's tag, which data binding used only to locate the view.
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.hintView = (TextView) bindings[1];
        this.hintView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with only 0x40 and schedules the first bind, which
        // applies every view and installs the edit text listener.
        invalidateAll();
    }


    /**
     * Only the catch-all field id marks bit 0x1 and reports a change. Any other id returns false,
     * so no rebind follows.
     */
    private boolean onStringChanged(YQObservableString variable, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true while any bit is set, including the 0x40 left by the constructor until the
     * first executeBindings clears it.
     */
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 is observed, and the cast assumes the object registered there came from
     * setObservableText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStringChanged((YQObservableString) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each variable id to a setter: EDIT_HINT to setText, SUBTITLE to setHint, LABEL to
     * setLabel and ACTION_TEXT to setError, so each value lands in a field named differently from
     * its id. Unknown ids return false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.EDIT_HINT == variableId) {
            setText((String) variable);
        } else if (UserCodes.OBSERVABLE_TEXT == variableId) {
            setObservableText((YQObservableString) variable);
        } else if (UserCodes.CLICK_HANDLER == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (UserCodes.LABEL == variableId) {
            setLabel((String) variable);
        } else if (UserCodes.ACTION_TEXT == variableId) {
            setError((String) variable);
        } else if (UserCodes.SUBTITLE == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value in the inherited error field and marks bit 0x2, which executeBindings
     * applies as the edit text's hint.
     */
    @Override
    public void setText(@Nullable final String Text) {
        this.error = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.EDIT_HINT);
        super.requestRebind();
    }

    @Override
    public void setObservableText(@Nullable final YQObservableString ObservableText) {
        // Moves the slot 0 registration to the new observable, so later changes to it, and not to
        // the previous one, set bit 0x1. A null argument leaves the slot empty.
        updateRegistration(0, ObservableText);
        this.observableText = ObservableText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.OBSERVABLE_TEXT);
        super.requestRebind();
    }

    /**
     * Stores into the text field under bit 0x20, which is shown in textView.
     */
    @Override
    public void setHint(@Nullable final String Hint) {
        this.text = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.SUBTITLE);
        super.requestRebind();
    }

    /**
     * Stores into the label field under bit 0x10, which is shown in labelView.
     */
    @Override
    public void setError(@Nullable final String Error) {
        this.label = Error;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.ACTION_TEXT);
        super.requestRebind();
    }

    /**
     * Bit 0x4 attaches this listener to labelView on the next bind; null removes any listener
     * there.
     */
    @Override
    public void setClickHandler(@Nullable final View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.CLICK_HANDLER);
        super.requestRebind();
    }

    /**
     * Stores into the hint field under bit 0x8, which is shown in hintView.
     */
    @Override
    public void setLabel(@Nullable final String Label) {
        this.hint = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.LABEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during the bind
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorText = this.error;
        boolean flagLabel = false;
        belmevo.app.uikit.databinding.observable.YQObservableString observableText = this.observableText;
        java.lang.String observableTextValue = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String hint = this.hint;
        java.lang.String label = this.label;
        java.lang.String text = this.text;

        // Mask 0x41 means the observable changed or this is the first bind. Example: an observable
        // holding an empty string gives flagLabel false, so labelView is disabled; one holding
        // "ab" enables it.
        if ((dirtyFlags & 0x41L) != 0) {
            observableTextValue = (observableText != null) ? observableText.get() : null;
            // the action view is only enabled while there is some input
            flagLabel = !TextUtils.isEmpty(observableTextValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.editText.setEditTextString(observableTextValue);
            this.labelView.setEnabled(flagLabel);
        }
        // The listener is installed only on the initial bind, since it never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            YQEditText.setEditTextStringListener(this.editText, textChangeListener);
        }
        // Example: after setText("x") alone the flags are 0x2. 0x2 & 0x42 is nonzero, so the hint
        // updates, while the 0x41, 0x48, 0x60, 0x50 and 0x44 tests all give zero and those views
        // stay as they are.
        if ((dirtyFlags & 0x42L) != 0) {
            this.editText.setHint(errorText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, hint);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.labelView.setOnClickListener(clickHandler);
        }
    }
}
