/*
 * Binds an account-setup layout. A header container includes a third-party authorization list, a
 * footer container includes an email setup form, and a footer stub is inflated later. Four text
 * views take two strings, a hint and two click listeners. Each setter stores its value, sets one
 * bit in dirtyFlags and requests a rebind. executeBindings takes the bits and updates only the
 * views whose bit, or the full-refresh bit 0x80, is set; it also runs both included bindings and
 * any stub binding on every pass.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class AccountSetupBinding extends ActionBindingBase {
    /**
     * Slot 0 includes view_third_authorize_list at binding index 7, and slot 2 includes
     * view_common_setup_email at index 6. mapBindings fills those indices with the included
     * bindings that the constructor passes to the base class.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(
            0,
            new String[]{"view_third_authorize_list"},
            new int[]{7},
            new int[]{LayoutIds.VIEW_THIRD_AUTHORIZE_LIST});
    INCLUDES.setIncludes(
            2,
            new String[]{"view_common_setup_email"},
            new int[]{6},
            new int[]{LayoutIds.VIEW_COMMON_SETUP_EMAIL});
    VIEW_IDS = new SparseIntArray();
    // The footer stub is found by view id rather than by binding tag, and lands at index 8.
    VIEW_IDS.put(ViewIds.FOOTER_STUB, 8);
  }

    // Bit set of variables and included bindings whose views still need to be rebound.
    private long dirtyFlags;

    private final LinearLayout headerContainer;

    private final TextView primaryText;

    private final LinearLayout footerContainer;

    private final TextView headerText;

    private final TextView descriptionText;

    private final TextView actionText;

    /**
     * Resolves nine binding slots, indices 0 to 8, from the inflated view tree and hands them to
     * the private constructor.
     */
    public AccountSetupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9,
            INCLUDES, VIEW_IDS));
    }

    private AccountSetupBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Two local fields, one per included binding, match the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (FlowListBinding) bindings[7]
            , (EditBindingBase) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[8])
        );
        // Starts with every bit set; invalidateAll at the end replaces this with the single
        // full-refresh bit.
        this.dirtyFlags = -1;
        // Links both included bindings to this one as their container before any rebind is
        // requested.
        setContainedBinding(this.inputLayout);
        setContainedBinding(this.formLayout);
        this.headerContainer = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.headerContainer.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.footerContainer = (LinearLayout) bindings[2];
        this.footerContainer.setTag(null);
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        // The stub proxy needs its containing binding so that a binding inflated from it later can
        // be linked back to this one.
        this.stub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view has received a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x80, so this bit refreshes all views.
            dirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty bits, so they are invalidated separately.
        this.formLayout.invalidateAll();
        this.inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (formLayout.hasPendingBindings()) {
            return true;
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the email form binding and field 1 the authorization list; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEmailStateChanged((EditBindingBase) object, fieldId);
            case 1 :
                return onAuthorizeStateChanged((FlowListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAuthorizeStateChanged(FlowListBinding object, int fieldId) {
        // Only UserCodes.ALL marks the bit; any other field id returns false and does not trigger
        // a rebind.
        if (fieldId == UserCodes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailStateChanged(EditBindingBase object, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.DESCRIPTION == variableId) {
            setFirstText((String) variable);
        } else if (UserCodes.LABEL == variableId) {
            setSecondText((String) variable);
        } else if (UserCodes.PRIMARY_CLICK_LISTENER == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        } else if (UserCodes.ACTION_CLICK_LISTENER == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (UserCodes.ACTION_TEXT == variableId) {
            setHint((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        // ACTION_CLICK_LISTENER is kept in secondClickListener under bit 0x20 and is attached to
        // actionText.
        this.secondClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.ACTION_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
        // PRIMARY_CLICK_LISTENER is kept in firstClickListener under bit 0x10 and is attached to
        // primaryText.
        this.firstClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.PRIMARY_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setHint(java.lang.CharSequence hint) {
        // The hint, under bit 0x40, becomes the text of actionText.
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(UserCodes.ACTION_TEXT);
        super.requestRebind();
    }

    @Override
    public void setFirstText(java.lang.String firstText) {
        // DESCRIPTION is kept in secondText under bit 0x4 and is shown in descriptionText.
        this.secondText = firstText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.DESCRIPTION);
        super.requestRebind();
    }

    @Override
    public void setSecondText(java.lang.String secondText) {
        // LABEL is kept in firstText under bit 0x8 and is shown in headerText.
        this.firstText = secondText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.LABEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running during this pass marks
        // a fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondText = this.secondText;
        java.lang.String firstText = this.firstText;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        java.lang.CharSequence hint = this.hint;
        // Each mask pairs one variable bit with 0x80. For example, after setHint alone only 0x40
        // is set, so only the 0xc0 test passes and only the text of actionText changes.
        long dirtyFlagsOrFirstClickListener = dirtyFlags & 0x84L;
        long dirtyFlagsOrSecondText = dirtyFlags & 0x88L;
        long dirtyFlagsOrSecondClickListener = dirtyFlags & 0x90L;
        long dirtyFlagsOrHint = dirtyFlags & 0xa0L;
        long dirtyFlagsOrFirstText = dirtyFlags & 0xc0L;
        if ((dirtyFlags & 0x80L) != 0) {
            // The font text is a fixed string, so it is set only on a full refresh.
            TextViewBindingAdapters.setFontText(this.primaryText, "f00e");
        }
        if (dirtyFlagsOrSecondClickListener != 0) {
            this.primaryText.setOnClickListener(firstClickListener);
        }
        if (dirtyFlagsOrSecondText != 0) {
            TextViewBindingAdapter.setText(this.headerText, firstText);
        }
        if (dirtyFlagsOrFirstClickListener != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, secondText);
        }
        if (dirtyFlagsOrHint != 0) {
            this.actionText.setOnClickListener(secondClickListener);
        }
        if (dirtyFlagsOrFirstText != 0) {
            TextViewBindingAdapter.setText(this.actionText, hint);
        }
        // Included bindings run their own pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.formLayout);
        ViewDataBinding.executeBindingsOn(this.inputLayout);
        // The stub has a binding only after it has been inflated.
        if(this.stub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stub.getBinding());
        }
    }
}
