/*
 * Binds one CheckBox two ways to a YQObservableBoolean and one way to a label. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock, then pushes only the affected values into the box. Registration slot 0
 * follows the current observable, so its value changes reach onFieldChange, and
 * checkChangeListener writes the box's state back into it.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;

public class CheckBoxFieldBinding extends CheckBoxBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the observable was replaced or changed, 0x2 the label, and 0x4 a full
     * rebind. The constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;
    public CheckBoxFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckBoxFieldBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
               , (CheckBox)bindings[0]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is part of every mask in executeBindings,
                // so every block runs.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((YQObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(YQObservableBoolean object, int fieldId) {
        // Only a whole-object notification marks the checked state dirty. Other property ids
        // return false, so no rebind is requested.
        if (fieldId == belmevo.app.ui.user.UserCodes.CODE_ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.CODE_CHECK_BOX_LABEL == variableId) {

            setLabel((CharSequence) variable);
        }
        else if (UserCodes.CODE_CHECKED_OBSERVABLE == variableId) {

            setCheckedObservable((YQObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckedObservable(@Nullable YQObservableBoolean CheckedObservable) {
        // Moves slot 0 to the new observable so that its changes reach onFieldChange.
        updateRegistration(0, CheckedObservable);
        this.checkedObservable = CheckedObservable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_CHECKED_OBSERVABLE);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable CharSequence Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_CHECK_BOX_LABEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during binding
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence Label = this.label;
        boolean checkedObservable = false;
        belmevo.app.uikit.databinding.observable.YQObservableBoolean localvalue = this.checkedObservable;

        // Example: setLabel alone leaves 0x2, and 0x2 & 0x5 is 0, so the checked state is neither
        // read nor pushed.
        if((dirtyFlags & 0x5L) != 0) {

                    // a missing observable or value reads as unchecked
                    checkedObservable = ViewDataBinding.safeUnbox(localvalue != null ? (Boolean) localvalue.get() : null);
                }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedObservable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, Label);
        }
        // Installs the inverse listener only on full rebinds, not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, (androidx.databinding.InverseBindingListener)checkChangeListener);
        }
    }
    /**
     * Copies the box's checked state into the observable on each check change. If no observable is
     * set, the change is dropped.
     */
    private InverseBindingListener checkChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBox.isChecked()
            boolean checkedObservableJavaLangBooleanValue = checkBox.isChecked();
            boolean checkedObservableJavaLangObjectNull = false;
            belmevo.app.uikit.databinding.observable.YQObservableBoolean checkedObservable = belmevo.app.ui.user.binding.CheckBoxFieldBinding.this.checkedObservable;



            checkedObservableJavaLangObjectNull = (checkedObservable) != (null);
            if (checkedObservableJavaLangObjectNull) {

                checkedObservable.set(checkedObservableJavaLangBooleanValue);
            }
        }
    };
}
