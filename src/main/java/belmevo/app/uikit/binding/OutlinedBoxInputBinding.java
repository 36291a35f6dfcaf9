/*
 * Binds a single OutlinedBoxTextInputLayout, forwarding values held in fields inherited from
 * OutlinedInputBinding2 to the widget's setters. The setters follow the store, mark bit, notify,
 * request rebind pattern, and executeBindings applies only the dirtied values. One value is
 * observable: the string passed to setObservableError is registered in local slot 0, so its
 * changes set bit 0x1 and push its text again. The inverse listener writes the widget's text back
 * into that same observable. Bit 0x200 is the full rebind, set by invalidateAll in the
 * constructor.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;

public class OutlinedBoxInputBinding extends OutlinedInputBinding2 {

    /**
     * Both are null, so the single root view is found only by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Handed to the widget on the full rebind. When the widget reports a text change, its current
     * text is copied into observableError; if no observable is set, nothing happens.
     */
    private InverseBindingListener editableTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of observableError.get()
            //         is inputLayout.getEditableText()
            java.lang.String observableErrorGet = inputLayout.getEditableText();
            // localize variables for thread safety
            // observableError
            ObservableField<java.lang.String> observableError = OutlinedBoxInputBinding.this.observableError;
            // observableError != null
            boolean observableErrorJavaLangObjectNull = false;

            observableErrorJavaLangObjectNull = (observableError) != (null);
            if (observableErrorJavaLangObjectNull) {

                observableError.set(((java.lang.String) (observableErrorGet)));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public OutlinedBoxInputBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps one view. bindings[0] is the root, which is the input layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OutlinedBoxInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setObservableError
        // registers into.
        super(bindingComponent, root, 1
            , (belmevo.app.uikit.widget.editable.OutlinedBoxTextInputLayout) bindings[0]);


        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.observableText == variableId) {
                setObservableError((belmevo.app.uikit.databinding.observable.YQObservableString) variable);
            }
            else if (BindingIds.actionIconFont == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (BindingIds.maxLength == variableId) {
                setBoxStyle((java.lang.Integer) variable);
            }
            else if (BindingIds.leadingSize == variableId) {
                setLeadingSize((java.lang.Integer) variable);
            }
            else if (BindingIds.onClearClick == variableId) {
                setOnClearClick((android.view.View.OnClickListener) variable);
            }
            else if (BindingIds.title == variableId) {
                setHelperText((java.lang.String) variable);
            }
            else if (BindingIds.leadingImg == variableId) {
                setLeadingImage((android.graphics.drawable.Drawable) variable);
            }
            else if (BindingIds.onActionIconClick == variableId) {
                setEndClick((android.view.View.OnClickListener) variable);
            }
            else if (BindingIds.inputHint == variableId) {
                setHint((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Setters fill fields whose names differ from their own. setTitle fills helperText, which is
     * sent to setActionIconFont, and setHelperText fills title, which is sent to the widget's
     * setTitle. setEndClick fills startClick, setOnClearClick fills endClick, setLeadingImage
     * fills endIcon and setLeadingSize fills iconRes.
     */
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String title) {
        this.helperText = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.actionIconFont);
        super.requestRebind();
    }
    @Override
    public void setObservableError(@androidx.annotation.Nullable belmevo.app.uikit.databinding.observable.YQObservableString ObservableError) {
        updateRegistration(0, ObservableError);
        this.observableError = ObservableError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.observableText);
        super.requestRebind();
    }
    @Override
    public void setHint(@androidx.annotation.Nullable java.lang.String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.inputHint);
        super.requestRebind();
    }
    @Override
    public void setBoxStyle(@androidx.annotation.Nullable int boxStyle) {
        this.boxStyle = boxStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.maxLength);
        super.requestRebind();
    }
    @Override
    public void setEndClick(@androidx.annotation.Nullable android.view.View.OnClickListener endClick) {
        this.startClick = endClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.onActionIconClick);
        super.requestRebind();
    }
    @Override
    public void setHelperText(@androidx.annotation.Nullable java.lang.String helperText) {
        this.title = helperText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    public void setLeadingImage(@androidx.annotation.Nullable android.graphics.drawable.Drawable leadingImage) {
        this.endIcon = leadingImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.leadingImg);
        super.requestRebind();
    }
    public void setLeadingSize(@androidx.annotation.Nullable int leadingSize) {
        this.iconRes = leadingSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.leadingSize);
        super.requestRebind();
    }
    public void setOnClearClick(@androidx.annotation.Nullable android.view.View.OnClickListener onClearClick) {
        this.endClick = onClearClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onClearClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditableTextChanged((belmevo.app.uikit.databinding.observable.YQObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for the whole-object notification BindingIds._all. Any other property id
     * returns false and causes no rebind.
     */
    private boolean onEditableTextChanged(belmevo.app.uikit.databinding.observable.YQObservableString ObservableError, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // field belmevo.app.uikit.binding.OutlinedInputBinding.observableError
        belmevo.app.uikit.databinding.observable.YQObservableString observableError = this.observableError;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.helperText
        java.lang.String helperText = this.helperText;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.boxStyle
        int boxStyle = this.boxStyle;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.iconRes
        int iconRes = this.iconRes;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.endClick
        android.view.View.OnClickListener endClick = this.endClick;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.title
        java.lang.String title = this.title;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.endIcon
        android.graphics.drawable.Drawable endIcon = this.endIcon;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.startClick
        android.view.View.OnClickListener startClick = this.startClick;
        // field belmevo.app.uikit.binding.OutlinedInputBinding.hint
        java.lang.String hint = this.hint;
        // observableError.get()
        java.lang.String observableErrorGet = null;

        if ((dirtyFlags & 0x201L) != 0) {



                if (observableError != null) {
                    // read observableError.get()
                    observableErrorGet = observableError.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x202L) != 0) {

            this.inputLayout.setActionIconFont(helperText);
        }
        // Runs only on a full rebind. The widget is made editable, gets the inverse listener, and
        // has its outlined-box click cleared.
        if ((dirtyFlags & 0x200L) != 0) {

            this.inputLayout.setEditable(Boolean.TRUE);
            this.inputLayout.setEditableTextAttrChanged(editableTextAttrChanged);
            this.inputLayout.setOnOutlinedBoxClick(null);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // On the first pass this runs after setEditableTextAttrChanged, so the listener is
            // already attached when the initial text arrives.
            this.inputLayout.setEditableText(observableErrorGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.inputLayout.setInputHint(hint);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.inputLayout.setLeadingImg(endIcon);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.inputLayout.setLeadingSize(iconRes);
        }
        // For example, setBoxStyle(40) sets bit 0x4. The next pass meets mask 0x204 and calls
        // inputLayout.setMaxLength(40), leaving the other widget setters untouched.
        if ((dirtyFlags & 0x204L) != 0) {

            this.inputLayout.setMaxLength(boxStyle);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.inputLayout.setOnActionIconClick(startClick);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.inputLayout.setOnClearClick(endClick);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.inputLayout.setTitle(title);
        }
    }
    /* flag mapping
        0x1L: observableError
        0x2L: helperText
        0x4L: boxStyle
        0x8L: iconRes
        0x10L: endClick
        0x20L: title
        0x40L: endIcon
        0x80L: startClick
        0x100L: hint
        0x200L: all bindings
    flag mapping end*/
}
