/*
 * Concrete binding for the toolbar input layout. Each setter stores its value, sets one dirty bit
 * and requests a rebind; executeBindings takes a snapshot of the bits, clears them, and updates
 * only the views whose bit or the full-invalidation bit is set. The observable string is
 * registered as local field 0 and kept in step with the input both ways: its changes are pushed
 * into the input, and a text watcher writes edits back. Bits: 0x1 observable text, 0x2 navigation
 * click, 0x4 icon click, 0x8 editor action, 0x10 hint, 0x20 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.EditTextBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class ToolbarInputBindingImpl extends ToolbarInputBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, all four slots are filled from the layout's bound views: the root app bar,
     * the toolbar, the input, and a TextView in slot 3.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    private final android.widget.TextView mboundView3;
    // listeners
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the edited text through EditTextBindingAdapters.getText and stores it in the
        // observable if one is set; the observable's change notification then reaches
        // onChangeObservableText.
        @Override
        public void onChange() {
            String textValue = EditTextBindingAdapters.getText(input);
            androidx.databinding.ObservableField observableText = ToolbarInputBindingImpl.this.observableText;
            if (observableText != null) {
                observableText.set(textValue);
            }
        }
    };
    private long dirtyFlags = -1L;

    public ToolbarInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ToolbarInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.input.setTag(null);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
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
        // Variable ids and fields differ here: inputText sets the observable, iconClick sets
        // onClick, and hint sets the text field, which is applied as the input's hint.
        if (BindingIds.inputText == variableId) {
            setObservableText((YQObservableString) variable);
        }
        else if (BindingIds.navigationClick == variableId) {
            setNavigationClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.iconClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.onEditorAction == variableId) {
            setOnEditorAction((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (BindingIds.hint == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.iconClick);
        super.requestRebind();
    }
    /**
     * Stores the hint in the text field and notifies the hint property.
     */
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }
    public void setNavigationClick(View.OnClickListener NavigationClick) {
        this.navigationClick = NavigationClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.navigationClick);
        super.requestRebind();
    }
    public void setOnEditorAction(android.widget.TextView.OnEditorActionListener OnEditorAction) {
        this.onEditorAction = OnEditorAction;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.onEditorAction);
        super.requestRebind();
    }
    public void setObservableText(YQObservableString ObservableText) {
        // Moves the change listener from the old observable to the new one before storing it, so
        // only the current observable can mark bit 0x1.
        updateRegistration(0, ObservableText);
        this.observableText = ObservableText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.inputText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        belmevo.app.uikit.databinding.observable.YQObservableString observableText = this.observableText;
        android.view.View.OnClickListener navigationClick = this.navigationClick;
        android.view.View.OnClickListener onClick = this.onClick;
        android.widget.TextView.OnEditorActionListener onEditorAction = this.onEditorAction;
        java.lang.String text = this.text;
        java.lang.String observableTextGet = null;
        // Stays false unless the observable bit or a full pass computes it.
        boolean isEmpty = false;

        long dirtyFlagsTerm1 = dirtyFlags & 0x21L;
        long dirtyFlagsTerm2 = dirtyFlags & 0x22L;
        long dirtyFlagsTerm3 = dirtyFlags & 0x24L;
        long dirtyFlagsTerm4 = dirtyFlags & 0x28L;
        // Example: after only setOnEditorAction the flags are 0x8, so only the 0x28 term is
        // non-zero and only the input's editor action listener is replaced.
        long dirtyFlagsTerm5 = dirtyFlags & 0x30L;

        if (dirtyFlagsTerm1 != 0) {
            if (observableText != null) {
                observableTextGet = (String) observableText.get();
            }
            // TextUtils.isEmpty is true for null or an empty string, so with no observable,
            // observableTextGet stays null and isEmpty is true; an observable holding "ab" gives
            // false.
            isEmpty = android.text.TextUtils.isEmpty(observableTextGet);
        }


        if (dirtyFlagsTerm5 != 0) {
            this.input.setHint(text);
        }
        if (dirtyFlagsTerm4 != 0) {
            this.input.setOnEditorActionListener(onEditorAction);
        }
        if (dirtyFlagsTerm1 != 0) {
            // The input is written through setTextIfChanged, and the slot 3 TextView's visibility
            // is set from isEmpty; both run only when the observable bit or the full-pass bit is
            // set.
            EditTextBindingAdapters.setTextIfChanged(this.input, observableTextGet);
            ViewBindingAdapters.setVisible(this.mboundView3, null, isEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher and the slot 3 TextView's fixed font text are set only on a full pass,
            // which the constructor's invalidateAll triggers.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
            TextViewBindingAdapters.setFontText(this.mboundView3, "f00e");
        }
        if (dirtyFlagsTerm3 != 0) {
            // The icon click listener goes on the slot 3 TextView, not on the input.
            this.mboundView3.setOnClickListener(onClick);
        }
        if (dirtyFlagsTerm2 != 0) {
            // Navigation clicks are attached to the toolbar through ToolbarBindingAdapters.
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, navigationClick);
        }
    }
}
