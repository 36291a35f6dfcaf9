/*
 * Binds a string two ways to a YQEditText in a layout that also has a fixed label and a tip image.
 * setText stores the value and marks bit 0x1, and executeBindings pushes the text into the edit
 * field. On full rebinds it also sets the label's font text and installs editTextListener, which
 * feeds the field back into setText. No observables are watched, so onFieldChange never asks for a
 * rebind.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.widget.YQEditText;

public class EditTextWithTipBinding extends EditTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    /**
     * Maps two untagged view ids to slots 3 and 4 of the 5-slot bindings array. Slots 0 to 2 hold
     * the tagged root, edit field and label.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Dirty bits: 0x1 means the text changed, 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView labelView;
    static {
        viewIdMap.put(ViewIds.tipImage, 3);
        viewIdMap.put(ViewIds.editLayout, 4);
    }

    public EditTextWithTipBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includeBindings, viewIdMap));
    }

    private EditTextWithTipBinding(DataBindingComponent bindingComponent, View rootView,
            Object[] bindings) {
        // A local field count of 0 means this binding watches no observables.
        super(bindingComponent, rootView, 0
               , (ImageView)bindings[3]
               , (RelativeLayout)bindings[4]
               , (YQEditText)bindings[1]
            );
        this.rootLayout = ( LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = ( TextView)bindings[2];
        this.labelView.setTag(null);
        this.editText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own satisfies both masks in executeBindings, so a full rebind redoes
                // everything.
                dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.CODE_EDIT_TEXT == variableId) {

            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_EDIT_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Runs only on full rebinds, so the label text and the listener are set once, not on each
        // text change.
        if ((dirtyFlags & 0x2L) != 0) {

                belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.labelView, "f302");
                belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.editText, (androidx.databinding.InverseBindingListener)editTextListener);
        }
        // Example: setText("a") leaves 0x1. Since 0x1 & 0x3 is non-zero, the field gets "a", while
        // the 0x2 block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editText.setEditTextString(text);
        }
    }
    /**
     * Each edit in the field comes back through setText, which notifies CODE_EDIT_TEXT observers
     * and queues a rebind.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editText.getEditTextString()
            java.lang.String localvalue = editText.getEditTextString();
            belmevo.app.ui.user.binding.EditTextWithTipBinding.this.setText(((java.lang.String) (localvalue)));
        }
    };

}
