/*
 * Shows a MessageTitleItem's observable title in a text view and keeps it current. setViewModel
 * stores the item and sets bit 0x2. executeBindings reads the item's title field, registers a
 * listener on it as local field 0, and writes its current string. Later changes to that field
 * arrive through onFieldChange, set bit 0x1 and trigger a new pass. Bit 0x4 is invalidate-all.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.msg.item.MessageTitleItem;

public class UserCenterNameBinding extends UserCenterNameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1;

    public UserCenterNameBinding(final DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the container LinearLayout, 1 the name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserCenterNameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, the slot that updateRegistration(0, ...) uses for the title field.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-field change (UserCodes._all) sets 0x1. Other ids return false.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // 4 is 0x4, inside the 0x7 mask, so the next pass re-reads the title.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value must be a MessageTitleItem or null. Any other type throws ClassCastException.
        if (UserCodes.item == variableId) {
            this.setViewModel((MessageTitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageTitleItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTitleItem viewModel = this.viewModel;
        String viewModelName = null;

        // Any of the three bits re-reads the title. Example: the item's title field changes, bit
        // 0x1 is set, and this pass reads and shows the new string.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelNameField = null;
            // A null view model leaves the field null. The registration below is then cleared, and
            // the view's text is set to null.
            if (viewModel != null) {
                viewModelNameField = viewModel.title;
            }
            // Registering before reading moves the listener from the previous item's field to the
            // current one, so edits to an old item no longer reach this view.
            updateRegistration(0, viewModelNameField);
            if (viewModelNameField != null) {
                viewModelName = viewModelNameField.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Same mask as above, so the string written here was always read in this pass.
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
    }
}
