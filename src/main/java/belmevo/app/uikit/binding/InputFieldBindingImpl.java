/*
 * Concrete binding for the input field row. Setters store a value, mark one dirty bit and request
 * a rebind; executeBindings takes a snapshot of the bits and updates only the affected views. The
 * observable string is registered as local field 0, so its own changes also set a bit. A text
 * watcher on the input writes user edits back into that string, giving two-way binding. Bits: 0x1
 * observable text, 0x2 button text, 0x4 click listener, 0x8 enabled, 0x10 hint, 0x20 full
 * invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class InputFieldBindingImpl extends InputFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the divider is located by id (slot 4); the root, label, button and input fill slots
        // 0 to 3.
        viewsWithIds.put(ViewIds.divider, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on each edit. It copies the input's current text into the
        // observable if one is set; with no observable, the edit is not stored anywhere in this
        // binding.
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(input);
            androidx.databinding.ObservableField observableText = InputFieldBindingImpl.this.observableText;
            if (observableText != null) {
                observableText.set(textValue);
            }
        }
    };
    private long dirtyFlags = -1L;

    public InputFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private InputFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable text registration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.input.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableText((YQObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for all properties (BindingIds._all) marks the text dirty; any other
     * field id is ignored and reports no change.
     */
    private boolean onChangeObservableText(YQObservableString ObservableText, int fieldId) {
        if (fieldId == BindingIds._all) {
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
        if (BindingIds.observableText == variableId) {
            setObservableText((YQObservableString) variable);
        }
        else if (BindingIds.text == variableId) {
            setText((String) variable);
        }
        else if (BindingIds.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BindingIds.hint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservableText(YQObservableString ObservableText) {
        // updateRegistration moves the change listener from the previous observable to the new one
        // (or to none when it is null) before the new value is stored.
        updateRegistration(0, ObservableText);
        this.observableText = ObservableText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.observableText);
        super.requestRebind();
    }
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }
    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClick);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        belmevo.app.uikit.databinding.observable.YQObservableString observableText = this.observableText;
        java.lang.String text = this.text;
        android.view.View.OnClickListener onClick = this.onClick;
        java.lang.Boolean enabled = this.enabled;
        java.lang.String hint = this.hint;
        java.lang.String observableTextGet = null;
        // Defaults to false, so a full pass with enabled never set leaves the button disabled.
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        // Each term keeps one variable's bit plus 0x20. Example: after setEnabled(null) the flags
        // are 0x8, so only the 0x28 term is non-zero; safeUnbox then turns null into false and the
        // button is disabled.
        long dirtyFlagsTerm1 = dirtyFlags & 0x21L;
        long dirtyFlagsTerm2 = dirtyFlags & 0x22L;
        long dirtyFlagsTerm3 = dirtyFlags & 0x24L;
        long dirtyFlagsTerm4 = dirtyFlags & 0x28L;
        long dirtyFlagsTerm5 = dirtyFlags & 0x30L;

        if (dirtyFlagsTerm1 != 0) {
            if (observableText != null) {
                // With no observable, observableTextGet stays null.
                observableTextGet = (String) observableText.get();
            }
        }
        if (dirtyFlagsTerm4 != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }


        if (dirtyFlagsTerm1 != 0) {
            // The library adapter skips a view whose text already matches, so writing back the
            // value the watcher just stored does not restart the edit cycle; a null value empties
            // the input.
            TextViewBindingAdapter.setText(this.input, observableTextGet);
        }
        if (dirtyFlagsTerm5 != 0) {
            this.input.setHint(hint);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher and the label's fixed font text are set only on a full pass, which the
            // constructor's invalidateAll triggers once.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
            TextViewBindingAdapters.setFontText(this.label, "f034");
        }
        if (dirtyFlagsTerm3 != 0) {
            this.button.setOnClickListener(onClick);
        }
        if (dirtyFlagsTerm2 != 0) {
            // The text variable sets the button's label, not the input's.
            TextViewBindingAdapter.setText(this.button, text);
        }
        if (dirtyFlagsTerm4 != 0) {
            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }
}
