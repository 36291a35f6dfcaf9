/*
 * Binds the sign-in page's views to the observables, texts and click listeners set on it, using
 * the dirty-bit scheme of data binding: each setter stores its value, sets one bit and requests a
 * rebind, and executeBindings later updates only the views whose bits are set. The account and
 * password inputs work both ways: observable changes reach the inputs through onFieldChange, and
 * typing reaches the observables through two inverse listeners attached on a full pass. After its
 * own views, each pass runs the contained binding and any stub binding that has been inflated.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.BR;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

/**
 * The sign-in page (page_sign_in): a title, the account and password inputs bound both ways to
 * their observables with their hints, the submit, forgot-password and register actions, the
 * third-party sign-in list and two stubs (the footer stub holds the privacy agreement).
 */
public class SignInPageBinding extends AccountInputBinding {
    /**
     * Include table for mapBindings: the root, index 0, includes the authorize list layout, and
     * its binding lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots: 0 root, 1 title, 2 account, 3 password, 4 submit, 5 forgot password, 6 register,
        // 7 the authorize list include, 8 and 9 the stubs.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[]{"view_third_authorize_list"},
                new int[]{7},
                new int[]{LayoutIds.VIEW_THIRD_AUTHORIZE_LIST});
        // The stubs carry no binding tag, so mapBindings finds them by view id; VIEW_STUB fills
        // slot 8 and FOOTER_STUB slot 9.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.VIEW_STUB, 8);
        VIEW_IDS.put(ViewIds.FOOTER_STUB, 9);
    }

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final YQEditText passwordText;
    private final TextView submitText;
    private final TextView forgotPasswordText;
    private final TextView registerText;
    /**
     * 0x1 first observable, 0x2 second observable, 0x4 first text, 0x8 second text, 0x10 third
     * text, 0x20 fourth text, 0x40 fifth text, 0x80 second, 0x100 third and 0x200 fourth click
     * listener; 0x400 binds everything.
     */
    private long dirtyFlags = -1L;

    // Writes what is typed into the account input back into the first observable.
    private final InverseBindingListener accountChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The observable is read through the field on each change, so typed text goes to
            // whichever observable is set at that moment; with none set, the text stays only in
            // the input.
            YQObservableString observable = SignInPageBinding.this.firstObservable;
            if (observable != null) {
                observable.set(inputText.getEditTextString());
            }
        }
    };
    // Writes what is typed into the password input back into the second observable.
    private final InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            YQObservableString observable = SignInPageBinding.this.secondObservable;
            if (observable != null) {
                observable.set(passwordText.getEditTextString());
            }
        }
    };

    /**
     * mapBindings walks the root and fills 10 slots using the binding tags, the include table and
     * the id map; the private constructor then unpacks those slots.
     */
    public SignInPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot 7 becomes the contained binding and slot 2 the account input; firstStub wraps the
     * footer stub from slot 9 and secondStub the view stub from slot 8, the reverse of slot order.
     */
    private SignInPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches the first observable, 1 the second.
        super(bindingComponent, root, 2
                , (FlowListBinding) bindings[7]
                , (YQEditText) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[9])
                , new ViewStubProxy((ViewStub) bindings[8])
        );
        // Registering the contained binding sends its rebind requests through this binding. The
        // tags cleared below are the ones mapBindings used to find each view, and setRootTag then
        // marks the root as belonging to this binding.
        setContainedBinding(this.inputLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.inputText.setTag(null);
        this.passwordText = (YQEditText) bindings[3];
        this.passwordText.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        this.forgotPasswordText = (TextView) bindings[5];
        this.forgotPasswordText.setTag(null);
        this.registerText = (TextView) bindings[6];
        this.registerText.setTag(null);
        // Stubs bind lazily: once inflated, their binding has this one as its container, and
        // executeBindings runs it from then on.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-pass bit so the first pass binds every view and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 replaces any pending bits and appears in every mask of executeBindings, so the
            // next pass updates every view. The contained binding keeps its own flags, so it is
            // invalidated separately.
            dirtyFlags = 0x400L;
        }
        inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding has bits set or the contained one reports pending work; the
        // stub bindings are not checked here.
        return inputLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id not matched below returns false, which tells the caller this layout has no such
        // variable, and nothing is stored.
        boolean variableSet = true;
        if (BR.firstObservable == variableId) {
            setFirstObservable((YQObservableString) variable);
        } else if (BR.secondObservable == variableId) {
            setSecondObservable((YQObservableString) variable);
        } else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        } else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        } else if (BR.thirdText == variableId) {
            setThirdText((String) variable);
        } else if (BR.fourthText == variableId) {
            setFourthText((String) variable);
        } else if (BR.fifthText == variableId) {
            setFifthText((String) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((OnClickListener) variable);
        } else if (BR.thirdClickListener == variableId) {
            setThirdClickListener((OnClickListener) variable);
        } else if (BR.fourthClickListener == variableId) {
            setFourthClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstObservable(YQObservableString firstObservable) {
        // updateRegistration moves local field 0 from the old observable to the new one, so
        // changes to a replaced observable no longer mark this binding dirty; passing null just
        // drops the watch.
        updateRegistration(0, firstObservable);
        this.firstObservable = firstObservable;
        markDirty(0x1L, BR.firstObservable);
    }

    @Override
    public void setSecondObservable(YQObservableString secondObservable) {
        updateRegistration(1, secondObservable);
        this.secondObservable = secondObservable;
        markDirty(0x2L, BR.secondObservable);
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        markDirty(0x4L, BR.firstText);
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        markDirty(0x8L, BR.secondText);
    }

    @Override
    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
        markDirty(0x10L, BR.thirdText);
    }

    @Override
    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
        markDirty(0x20L, BR.fourthText);
    }

    @Override
    public void setFifthText(String fifthText) {
        this.fifthText = fifthText;
        markDirty(0x40L, BR.fifthText);
    }

    @Override
    public void setSecondClickListener(OnClickListener clickListener) {
        this.secondClickListener = clickListener;
        markDirty(0x80L, BR.secondClickListener);
    }

    @Override
    public void setThirdClickListener(OnClickListener clickListener) {
        this.thirdClickListener = clickListener;
        markDirty(0x100L, BR.thirdClickListener);
    }

    @Override
    public void setFourthClickListener(OnClickListener clickListener) {
        this.fourthClickListener = clickListener;
        markDirty(0x200L, BR.fourthClickListener);
    }

    /**
     * Shared tail of the plain setters: sets the bit under the lock that executeBindings also
     * takes, notifies listeners of this binding's property, then requests a rebind; several
     * setters called before the pass runs share that one pass.
     */
    private void markDirty(long flag, int variableId) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of either observable re-reads its value into its input.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            // Returning true tells the framework the change counts, so it schedules a rebind; any
            // other field id is ignored with false.
            synchronized (this) {
                dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YQObservableString firstObservable = this.firstObservable;
        YQObservableString secondObservable = this.secondObservable;
        // Example: after setThirdText alone the snapshot is 0x10, so only the 0x410 test passes
        // and only the password hint is rewritten; after invalidateAll it is 0x400 and every test
        // passes.
        if ((dirtyFlags & 0x401L) != 0) {
            // With no observable set, the input is given null.
            this.inputText.setEditTextString(firstObservable != null ? firstObservable.get() : null);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.passwordText.setEditTextString(secondObservable != null ? secondObservable.get() : null);
        }
        // The inverse listeners are attached on full passes only; setting a new observable does
        // not reattach them, since the listeners read the current fields themselves.
        if ((dirtyFlags & 0x400L) != 0) {
            YQEditText.setEditTextStringListener(this.inputText, accountChangedListener);
            YQEditText.setEditTextStringListener(this.passwordText, passwordChangedListener);
        }
        // Texts map to views as follows: firstText is the account hint, thirdText the password
        // hint, fifthText the title, secondText the submit label and fourthText the
        // forgot-password label.
        if ((dirtyFlags & 0x404L) != 0) {
            this.inputText.setHint(firstText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.passwordText.setHint(thirdText);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, fifthText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, secondText);
        }
        // secondClickListener goes to submit, thirdClickListener to forgot password and
        // fourthClickListener to register.
        if ((dirtyFlags & 0x480L) != 0) {
            this.submitText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.forgotPasswordText, fourthText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.forgotPasswordText.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.registerText.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The register label is not a variable: it is read from the navigation key resource on
            // full passes only, so a changed resource text appears after invalidateAll.
            TextViewBindingAdapter.setText(this.registerText, belmevo.app.h.resource.GlobalNavigationKeys.userRegister.getText());
        }
        // The contained binding runs on every pass, whatever bits this binding had; each stub
        // binding runs only once its stub is inflated, as getBinding is null before that.
        ViewDataBinding.executeBindingsOn(this.inputLayout);
        if (this.firstStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.firstStub.getBinding());
        }
        if (this.secondStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.secondStub.getBinding());
        }
    }
}
