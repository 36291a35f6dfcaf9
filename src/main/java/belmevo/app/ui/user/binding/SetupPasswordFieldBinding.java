/*
 * Binds two YQEditText fields both ways to YQObservableString values and enables the button only
 * when both fields hold text. Each setter stores its value, ORs a bit into mDirtyFlags (1
 * password, 2 confirm, 4 password hint, 8 listener, 16 button text, 32 confirm hint, 64 title) and
 * requests a rebind; bit 128 marks a full invalidation. The observables are registered as local
 * fields 0 and 1, so their change events come back through onFieldChange and mark bit 1 or 2.
 * executeBindings reads and clears the flags, derives the button state and pushes values into the
 * views. On a full pass it also attaches the listeners that copy typed text back into the
 * observables.
 */
package belmevo.app.ui.user.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public class SetupPasswordFieldBinding extends SetupPasswordBinding  {

    /**
     * There are no included layouts and no id-only views; every view is found through its binding
     * tag.
     */
    private static final IncludedLayouts NO_CACHE_HOLDER = null;

    private static final SparseIntArray NO_SPARSE_IDS = null;

    private final LinearLayout container;
    private final YQEditText editText2;
    private final TextView button;
    private final TextView buttonLabel;

    private long mDirtyFlags = -1L;

    public SetupPasswordFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 container, 1 first edit text, 2 second edit text, 3 button, 4 button
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_CACHE_HOLDER, NO_SPARSE_IDS));
    }

    private SetupPasswordFieldBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Two local fields: index 0 is the password observable and index 1 the confirm observable,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (YQEditText) bindings[1]
        );
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText2 = (YQEditText) bindings[2];
        this.editText2.setTag(null);
        this.button = (TextView) bindings[3];
        this.button.setTag(null);
        this.buttonLabel = (TextView) bindings[4];
        this.buttonLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passwordObservable.get()
            String passwordObservableGet = editText.getEditTextString();
            // passwordObservable != null
            boolean passwordObservableJavaLangObjectNull = false;
            // passwordObservable.set(passwordObservableGet)

            passwordObservableJavaLangObjectNull = (passwordObservable) != (null);
            // If no password observable is set, the typed text is dropped.
            if (passwordObservableJavaLangObjectNull) {
                passwordObservable.set(passwordObservableGet);
            }
        }
    };
    private InverseBindingListener confirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of confirmObservable.get()
            String confirmObservableGet = editText2.getEditTextString();
            // confirmObservable != null
            boolean confirmObservableJavaLangObjectNull = false;
            // confirmObservable.set(confirmObservableGet)

            confirmObservableJavaLangObjectNull = (confirmObservable) != (null);
            // If no confirm observable is set, text typed into editText2 is dropped.
            if (confirmObservableJavaLangObjectNull) {
                confirmObservable.set(confirmObservableGet);
            }
        }
    };

    private boolean onPasswordChanged(YQObservableString passwordObservable, int fieldId) {
        // Only a whole-object change notification marks the field and returns true; any other
        // field id returns false and causes no rebind.
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmChanged(YQObservableString confirmObservable, int fieldId) {
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is bit 128, which is part of every mask executeBindings tests, so a full pass
            // rewrites every view and re-attaches both listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These indexes match the updateRegistration calls: 0 for the password observable and 1
        // for the confirm observable.
        switch(localFieldId) {
            case 0 :
                return onPasswordChanged((YQObservableString) object, fieldId);
            case 1 :
                return onConfirmChanged((YQObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.passwordObservable == variableId) {
            setPasswordObservable((YQObservableString) variable);
        } else if (UserCodes.passwordHint == variableId) {
            setPasswordHint((String) variable);
        } else if (UserCodes.confirmObservable == variableId) {
            setConfirmObservable((YQObservableString) variable);
        } else if (UserCodes.buttonClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.message == variableId) {
            setButtonText((String) variable);
        } else if (UserCodes.confirmHint == variableId) {
            setConfirmHint((String) variable);
        } else if (UserCodes.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.buttonClickListener);
        super.requestRebind();
    }

    @Override
    public void setPasswordHint(String password) {
        this.passwordHint = password;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.passwordHint);
        super.requestRebind();
    }

    @Override
    public void setConfirmObservable(YQObservableString confirmObservable) {
        // updateRegistration replaces the listener on any previous observable at index 1, so
        // changes from the new one reach onConfirmChanged.
        updateRegistration(1, confirmObservable);
        this.confirmObservable = confirmObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.confirmObservable);
        super.requestRebind();
    }

    @Override
    public void setConfirmHint(String confirmHint) {
        this.confirmHint = confirmHint;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.confirmHint);
        super.requestRebind();
    }

    @Override
    public void setPasswordObservable(YQObservableString passwordObservable) {
        // Registers at index 0; without this, later changes to the observable would not mark bit 1
        // and the edit text would not be refreshed.
        updateRegistration(0, passwordObservable);
        this.passwordObservable = passwordObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.passwordObservable);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and zeroes the flags under the lock; bits set by setters during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField passwordObservable = this.passwordObservable;
        String passwordHint = this.passwordHint;
        ObservableField confirmObservable = this.confirmObservable;
        View.OnClickListener clickListener = this.clickListener;
        String buttonText = this.buttonText;
        String confirmHint = this.confirmHint;
        String title = this.title;

        String passwordObservableGet;
        boolean passwordNotEmpty;
        // 131 is password bit 1, confirm bit 2 or all bit 128; any of them requires the button
        // state to be recomputed.
        if ((dirtyFlags & 131) != 0) {
            // read passwordObservable.get()
            if (passwordObservable != null) {
                passwordObservableGet = (String) passwordObservable.get();
            } else {
                passwordObservableGet = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing observable counts as empty.
            passwordNotEmpty = !TextUtils.isEmpty(passwordObservableGet);
            if ((dirtyFlags & 131) != 0) {
                // 0x200 requests the confirm text check below
                if (passwordNotEmpty) {
                    // Bits 0x200 and 0x100 are set only in this local copy and are never stored
                    // back to mDirtyFlags; 0x200 gates the confirm read below.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            passwordObservableGet = null;
            passwordNotEmpty = false;
        }
        String confirmObservableGet;
        // 130 is confirm bit 2 or all bit 128; this value feeds editText2 under the same mask.
        if ((dirtyFlags & 130) != 0 && confirmObservable != null) {
            confirmObservableGet = (String) confirmObservable.get();
        } else {
            confirmObservableGet = null;
        }
        // 144 is button-text bit 16 or all bit 128; when neither is set the flag stays false.
        boolean buttonTextEmpty = (dirtyFlags & 144) != 0 ? TextUtils.isEmpty(buttonText) : false;
        boolean confirmNotEmpty;
        // This branch is reached only when the password is non-empty, so confirmNotEmpty stays
        // false otherwise.
        if ((dirtyFlags & 0x200L) != 0) {
            // read confirmObservable.get()
            if (confirmObservable != null) {
                confirmObservableGet = (String) confirmObservable.get();
            }
            confirmNotEmpty = !TextUtils.isEmpty(confirmObservableGet);
        } else {
            confirmNotEmpty = false;
        }
        // Example: password "abc" with confirm "" gives passwordNotEmpty true, sets bit 0x200,
        // gives confirmNotEmpty false and so buttonEnabled false; if both are non-empty the result
        // is true.
        boolean buttonEnabled = (dirtyFlags & 131) != 0 ? passwordNotEmpty ? confirmNotEmpty : false : false;
        if ((dirtyFlags & 129) != 0) {
            this.editText.setEditTextString(passwordObservableGet);
        }
        if ((dirtyFlags & 128) != 0) {
            YQEditText.setEditTextStringListener(this.editText, this.passwordListener);
            YQEditText.setEditTextStringListener(this.editText2, this.confirmListener);
        }
        if ((dirtyFlags & 160) != 0) {
            // The first edit text receives confirmHint (mask 160, bit 32), while passwordHint goes
            // to editText2 (mask 132, bit 4).
            this.editText.setHint(confirmHint);
        }
        if ((dirtyFlags & 130) != 0) {
            this.editText2.setEditTextString(confirmObservableGet);
        }
        if ((dirtyFlags & 132) != 0) {
            this.editText2.setHint(passwordHint);
        }
        if ((dirtyFlags & 131) != 0) {
            // Uses the same mask as buttonEnabled, so the button state is applied only in passes
            // that recomputed it.
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 136) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 192) != 0) {
            // The title is shown on the button, and buttonText is shown on buttonLabel (mask 144).
            TextViewBindingAdapter.setText(this.button, title);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.buttonLabel, buttonText);
            // Passes the empty flag for buttonText that was computed above under mask 144.
            ViewBindingAdapters.setVisible(this.buttonLabel, null, buttonTextEmpty);
        }
    }

}
