/*
 * Binds a single VerificationView both ways. verifyCode's string is pushed into the view, and an
 * InverseBindingListener copies what the user enters back into verifyCode. The view also gets
 * refreshListener as its click listener and codeImage as its drawable. The bits are 0x1
 * verifyCode, 0x2 refreshListener, 0x4 codeImage and 0x8 full refresh. verifyCode is observed in
 * local slot 0, so a change it reports marks 0x1 and pushes the string again.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.ui.user.BR;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class VerifyCodeBindingImpl extends VerifyCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // writes the code typed into the view back into verifyCode
    private InverseBindingListener verifyCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the string from the view at the moment of the change; if no verifyCode is
            // bound, the value is dropped.
            java.lang.String callbackArg = mboundView0.getVerificationString();
            YQObservableString verifyCode = VerifyCodeBindingImpl.this.verifyCode;
            if (verifyCode != null) {
                verifyCode.set(callbackArg);
            }
        }
    };

    private long mDirtyFlags = -1L;
    @NonNull
    private final VerificationView mboundView0;

    public VerifyCodeBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }
    private VerifyCodeBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The one local field, slot 0, is for the observable verifyCode.
        super(_bindingComponent, _root, 1
            );
        this.mboundView0 = (VerificationView) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces pending bits. The 0x8 test below is the only place the
                // inverse listener is attached, so it is installed on the first pass and again
                // after each invalidateAll.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVerifyCodeChanged((YQObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onVerifyCodeChanged(YQObservableString VerifyCodeViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.verifyCode == variableId) {
            setVerifyCode((YQObservableString) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.codeImage == variableId) {
            setCodeImage((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCodeImage(@Nullable android.graphics.drawable.Drawable codeImage) {
        this.codeImage = codeImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.codeImage);
        super.requestRebind();
    }
    public void setRefreshListener(@Nullable android.view.View.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setVerifyCode(@Nullable YQObservableString VerifyCode) {
        // Registers the new observable before storing it, and updateRegistration also drops the
        // listener from the one bound before. Example: after binding A and then B, a later change
        // on A no longer triggers a pass.
        updateRegistration(0, VerifyCode);
        this.verifyCode = VerifyCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.verifyCode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YQObservableString verifyCode = this.verifyCode;
        android.view.View.OnClickListener refreshListener = this.refreshListener;
        android.graphics.drawable.Drawable codeImage = this.codeImage;
        java.lang.String verifyCodeString = null;

        if ((dirtyFlags & 0x9L) != 0) {
                if (verifyCode != null) {
                    // A null verifyCode leaves verifyCodeString null, and that null is still
                    // passed to setVerificationString.
                    verifyCodeString = verifyCode.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // refreshListener is set on the VerificationView itself, so a tap anywhere on it
            // fires; null clears it.
            this.mboundView0.setOnClickListener(refreshListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setVerificationString(verifyCodeString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The static helper hands the inverse listener to the view, which calls it when the
            // entered string changes.
            VerificationView.setVerificationStringListener(this.mboundView0, verifyCodeAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when codeImage changes or on a full refresh; a null codeImage is passed through
            // as is.
            this.mboundView0.setImageDrawable(codeImage);
        }
    }
}
