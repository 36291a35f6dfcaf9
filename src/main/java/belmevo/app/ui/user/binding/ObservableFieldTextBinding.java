/*
 * Shows the text of a MessageContentItem's observable content field in one TextView and keeps it
 * current. setModel stores the item and marks bit 0x2. During executeBindings, model.content is
 * registered as local field 0. When that field later reports a change, onFieldChange marks bit 0x1
 * and a new pass reads the field again. In every pass that runs, the value goes through
 * TextTools.toDisplayText before it reaches the view.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.TextTools;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.msg.item.MessageContentItem;

public class ObservableFieldTextBinding extends ObservableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ObservableFieldTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ObservableFieldTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is reserved for model.content; bindings[1] is the text view
        // and bindings[0] is the root.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // 0x4 lies inside the 0x7 mask used by executeBindings, so a full invalidation
                // refreshes the text.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onChangeModelTextField(ObservableField<java.lang.String> ModelTextField, int fieldId) {
        // Only notifications carrying the _all id mark the text dirty. Any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == UserCodes._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    public void setModel(@Nullable MessageContentItem model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (UserCodes.model == variableId) {
            // A value that is not a MessageContentItem throws ClassCastException; null is accepted
            // and stored as the model.
            setModel((MessageContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field: the content field hooked up in
                // executeBindings.
                return onChangeModelTextField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageContentItem model = this.model;
        java.lang.String text = null;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<java.lang.String> modelTextField;
            if (model != null) {
                modelTextField = model.content;
            }
            else {
                modelTextField = null;
            }
            // Re-points slot 0 at the current model's field. With a null model or field the slot
            // is cleared, so a replaced model's old field stops triggering rebinds.
            updateRegistration(0, modelTextField);
            if (modelTextField != null) {
                text = modelTextField.get();
            }
            // Runs even when text is still null, so a missing model or field still goes through
            // toDisplayText and replaces the old text.
            text = TextTools.toDisplayText(text);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the block above, so the view is set exactly when the text was
            // computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, text);
        }
    }
}
