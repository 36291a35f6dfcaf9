/*
 * Binds a two-input form with a submit text view. Each input is two-way bound to an observable
 * string and has its own hint, and the submit view is enabled only when both observables hold
 * text. Setting an observable registers it as local field 0 or 1, so later value changes reach
 * onFieldChange and mark a dirty bit. executeBindings reads the observables, pushes values and
 * hints into the inputs, and on a full refresh attaches inverse listeners that copy edited text
 * back. Once the footer stub has a binding, that binding is rebound too.
 */
package belmevo.app.ui.user.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public class EmailEditBinding extends EditBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There are no included layouts; the footer stub is found by id at binding index 4.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.VIEW_STUB, 4);
    }

    // Bit set of variables and observables whose views still need to be rebound.
    private long dirtyFlags;

    private final LinearLayout container;

    private final TextView submitText;

    public EmailEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
            INCLUDES, VIEW_IDS));
    }

    private EmailEditBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Two local fields, one per observable. Binding indices 1 and 2 are the inputs and index 4
        // is the stub.
        super(bindingComponent, root, 2
            , (YQEditText) bindings[1]
            , (YQEditText) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[4])
        );
        this.dirtyFlags = -1;
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.stub.setContainingBinding(this);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.submitText = (TextView) bindings[3];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x40 is the full-refresh bit. It is part of every mask in executeBindings except the
            // derived 0x100 test, and it is the only bit that attaches the inverse listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable given to setFirstObservable (bit 0x1); field 1 is the
        // one given to setSecondObservable (bit 0x2).
        switch (localFieldId) {
            case 0 :
                return onEmailChanged((YQObservableString) object, fieldId);
            case 1 :
                return onPasswordChanged((YQObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onEmailChanged(YQObservableString object, int fieldId) {
        // Only UserCodes.ALL marks the bit; other ids are ignored.
        if (fieldId == UserCodes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(YQObservableString object, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // SECOND_* ids go to the first-named setters and FIRST_* ids to the second-named ones;
        // unknown ids return false.
        if (UserCodes.SECOND_HINT == variableId) {
            setFirstText((String) variable);
        } else if (UserCodes.SECOND_VALUE == variableId) {
            setFirstObservable((YQObservableString) variable);
        } else if (UserCodes.SUBMIT_CLICK_LISTENER == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (UserCodes.SUBMIT_TEXT == variableId) {
            setThirdText((String) variable);
        } else if (UserCodes.FIRST_HINT == variableId) {
            setSecondText((String) variable);
        } else if (UserCodes.FIRST_VALUE == variableId) {
            setSecondObservable((YQObservableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstText(java.lang.String firstText) {
        // SECOND_HINT is kept in secondText under bit 0x4 and becomes the hint of secondInput.
        this.secondText = firstText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.SECOND_HINT);
        super.requestRebind();
    }

    @Override
    public void setFirstObservable(YQObservableString firstObservable) {
        // Moves local field 0 onto the new observable, which is stored in secondObservable and
        // fills secondInput. A null observable leaves secondInput with a null string.
        updateRegistration(0, firstObservable);
        this.secondObservable = firstObservable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.SECOND_VALUE);
        super.requestRebind();
    }

    @Override
    public void setSecondText(java.lang.String secondText) {
        // FIRST_HINT is kept in firstText under bit 0x20 and becomes the hint of firstInput.
        this.firstText = secondText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.FIRST_HINT);
        super.requestRebind();
    }

    @Override
    public void setSecondObservable(YQObservableString secondObservable) {
        // Moves local field 1 onto the new observable, which is stored in firstObservable. It
        // fills firstInput and receives edits from emailChangedListener.
        updateRegistration(1, secondObservable);
        this.firstObservable = secondObservable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.FIRST_VALUE);
        super.requestRebind();
    }

    @Override
    public void setThirdText(java.lang.String thirdText) {
        // Under bit 0x10, thirdText becomes the text of the submit view.
        this.thirdText = thirdText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.SUBMIT_TEXT);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Under bit 0x8, the listener is attached to submitText.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.SUBMIT_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps out the bits under the lock, so a change made during this pass schedules a new
        // rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondText = this.secondText;
        YQObservableString secondObservable = this.secondObservable;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String thirdText = this.thirdText;
        java.lang.String firstText = this.firstText;
        YQObservableString firstObservable = this.firstObservable;
        // Values start as null and flags as false, so a missing observable counts as empty and
        // keeps submit disabled.
        java.lang.String firstObservableValue = null;
        java.lang.String secondObservableValue = null;
        boolean firstObservableNotEmpty = false;
        boolean secondObservableNotEmpty = false;
        boolean submitEnabled = false;
        // The value of secondObservable is needed when it changed (0x1) or on a full refresh.
        long dirtyFlagsOrEmailChanged = dirtyFlags & 0x41L;
        if(dirtyFlagsOrEmailChanged != 0) {
            if(secondObservable != null) {
                secondObservableValue = secondObservable.get();
            }
        }
        // The value of firstObservable is needed when either observable changed, because the
        // enabled state depends on both.
        long dirtyFlagsOrEmailPasswordChanged = dirtyFlags & 0x43L;
        if(dirtyFlagsOrEmailPasswordChanged != 0) {
            if(firstObservable != null) {
                firstObservableValue = firstObservable.get();
            }
            firstObservableNotEmpty = !TextUtils.isEmpty(firstObservableValue);
            if(dirtyFlagsOrEmailPasswordChanged != 0) {
                // 0x100 is derived here, not set by any setter, and records that the first input
                // has text. For example, first "a" sets 0x100 and the second is then checked for
                // emptiness; first "" sets 0x80 and submit stays disabled without that check.
                if(firstObservableNotEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if((dirtyFlags & 0x100L) != 0) {
            // Reads the second value again because the 0x41 read above is skipped when only the
            // first observable changed.
            if(secondObservable != null) {
                secondObservableValue = secondObservable.get();
            }
            secondObservableNotEmpty = !TextUtils.isEmpty(secondObservableValue);
        }
        long dirtyFlagsObservableFirstInput = dirtyFlags & 0x43L;
        // Uses the same bits as the read of the first value, so the submit state is recomputed
        // whenever either observable changes.
        if(dirtyFlagsObservableFirstInput != 0) {
            // Submitting is only possible once both inputs hold text.
            if(firstObservableNotEmpty) {
                submitEnabled = secondObservableNotEmpty;
            } else {
                submitEnabled = false;
            }
        }
        // firstInput is rewritten only when its own observable changed (0x2) or on a full refresh,
        // so a change to the second observable leaves the first input untouched.
        if ((dirtyFlags & 0x42L) != 0) {
            this.firstInput.setEditTextString(firstObservableValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners look up the current observable each time they fire, so replacing an
            // observable later needs no reattachment.
            YQEditText.setEditTextStringListener(this.firstInput, this.emailChangedListener);
            YQEditText.setEditTextStringListener(this.secondInput, this.passwordChangedListener);
        }
        if((dirtyFlags & 0x60L) != 0) {
            this.firstInput.setHint(firstText);
        }
        // secondInput is refreshed under the same 0x41 bits that loaded its value.
        if(dirtyFlagsOrEmailChanged != 0) {
            this.secondInput.setEditTextString(secondObservableValue);
        }
        if((dirtyFlags & 0x44L) != 0) {
            this.secondInput.setHint(secondText);
        }
        if(dirtyFlagsObservableFirstInput != 0) {
            this.submitText.setEnabled(submitEnabled);
        }
        if((dirtyFlags & 0x48L) != 0) {
            this.submitText.setOnClickListener(clickListener);
        }
        if((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, thirdText);
        }
        // The stub has a binding only after inflation.
        if(this.stub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stub.getBinding());
        }
    }
    // Writes text edited in the first input back into its observable.
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String firstObservableNewValue = firstInput.getEditTextString();
            YQObservableString firstObservable = EmailEditBinding.this.firstObservable;
            // An edit made while no observable is set is dropped.
            if (firstObservable != null) {
                firstObservable.set(firstObservableNewValue);
            }
        }
    };
    // Writes text edited in the second input back into its observable.
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String secondObservableNewValue = secondInput.getEditTextString();
            YQObservableString secondObservable = EmailEditBinding.this.secondObservable;
            if (secondObservable != null) {
                secondObservable.set(secondObservableNewValue);
            }
        }
    };
}
