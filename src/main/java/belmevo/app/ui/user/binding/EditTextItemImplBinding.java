/*
 * Binds a text value both ways to a YQEditText row. setText stores the value and marks bit 1
 * dirty, executeBindings pushes it into the edit text, and the textWatcher listener, attached on a
 * full rebind, reads typed text back through setText. Dirty bits live in mDirtyFlags under the
 * instance lock, and invalidateAll sets bit 8, which forces every step.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.widget.YQEditText;

public class EditTextItemImplBinding extends EditTextItemBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view whose id is ViewIds.icon lands at index 2 of the bindings array that
        // mapBindings fills, and the constructor passes it on as the icon.
        sViewsWithIds.put(ViewIds.icon, 2);
    }

    private final LinearLayout container;

    // 1. if bit value is 0, represent not dirty.
    // 2. if bit value is 1, represent dirty.
    private long mDirtyFlags = -1L;

    public EditTextItemImplBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 for the root container, 1 for the edit text and 2 for
        // the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditTextItemImplBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
                , (YQEditText) bindings[1]
                , (ImageView) bindings[2]
        );
        // Clears the binding tag that mapBindings used to find this view.
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        // Starts with bit 8 set, so the first executeBindings both writes the text and attaches
        // the listener.
        invalidateAll();
    }

    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of text
            String textEditTextString = editText.getEditTextString();
            // Typed text goes through setText, so it marks bit 1 and triggers a rebind that writes
            // the same string back via setEditTextString.
            setText(textEditTextString);
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 8 alone satisfies both checks in executeBindings
            // (masks 9 and 8).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.inputText == variableId) {
            setText((String) variable);
        } else if (UserCodes.actionClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.drawable == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        // Returning false for an unknown id tells the caller that this binding has no such
        // variable.
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.inputText);
        super.requestRebind();
    }

    public void setIcon(Drawable icon) {
        this.drawable = icon;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and zeroes the flags under the lock, so setters called while binding set new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;

        // 9 is text bit 1 or all bit 8. For example, after setText alone dirtyFlags is 1, so the
        // text is written but the listener is not re-attached.
        if ((dirtyFlags & 9) != 0) {
            this.editText.setEditTextString(text);
        }
        if ((dirtyFlags & 8) != 0) {
            YQEditText.setEditTextStringListener(this.editText, this.textWatcher);
        }
    }

}
