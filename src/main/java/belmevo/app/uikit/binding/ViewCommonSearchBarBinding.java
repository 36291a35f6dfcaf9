/*
 * Keeps a search bar's three views in step with four variables through one dirty-flag word. Each
 * setter ORs in its bit and asks for a rebind, and executeBindings later snapshots the bits and
 * touches only the views whose inputs changed. The search text flows both ways: executeBindings
 * writes the observable's value into the field, and a text watcher writes each edit back into the
 * observable, which is registered as local field 0 so its change notices return through
 * onFieldChange. Bit 0x10 marks a full pass.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Binds view_common_search_bar: the search field (1), whose hint is the text and whose content is
 * the two-way search text, and the clear icon (2), shown while there is text and given the click
 * listener.
 */
public class ViewCommonSearchBarBinding extends EditTextBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds all three views by their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final TextView clearIcon;

    // Inverse Binding Event Handlers
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchText.get()
            //         is TextViewBindingAdapter.getTextString(editText)
            String editTextString = TextViewBindingAdapter.getTextString(editText);
            YQObservableString searchText = ViewCommonSearchBarBinding.this.searchText;
            if (searchText != null) {
                searchText.set(editTextString);
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ViewCommonSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of tagged views: root 0, edit field 1 and clear icon 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewCommonSearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observables this binding registers; searchText takes local field
        // id 0.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearIcon = (TextView) bindings[2];
        this.clearIcon.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed for a full pass, because every mask in executeBindings
                // includes it: 0x11, 0x12, 0x14 and 0x18 all test true against 0x10.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller learns that this layout has no such variable.
        if (BindingIds.searchText == variableId) {
            setSearchText((YQObservableString) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.text == variableId) {
            setText((String) variable);
        }
        else if (BindingIds.editorActionListener == variableId) {
            setEditorActionListener((TextView.OnEditorActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(YQObservableString searchText) {
        // Moves the listener at local field 0 to the new observable, so that changes to it then
        // arrive in onFieldChange.
        updateRegistration(0, searchText);
        this.searchText = searchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.searchText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.editorActionListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((YQObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchText(YQObservableString searchText, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1 and returns true to trigger a rebind; any
        // other field id is ignored.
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
        // Takes and clears the flags under the lock, so a setter called during binding sets bits
        // for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YQObservableString searchText = this.searchText;
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        TextView.OnEditorActionListener editorActionListener = this.editorActionListener;
        String searchTextGet = null;
        boolean searchTextEmpty = false;

        if ((dirtyFlags & 0x11L) != 0) {
                if (searchText != null) {
                    // read searchText.get()
                    searchTextGet = searchText.get();
                }
                // A null observable or null text counts as empty, the same as a zero-length
                // string.
                searchTextEmpty = searchTextGet == null || searchTextGet.length() == 0;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Writing the field fires the text watcher, which sets the string back into
            // searchText. androidx's setText skips a value equal to the field's current text, so
            // an echoed value does not rewrite the field.
            TextViewBindingAdapter.setText(this.editText, searchTextGet);
            ViewBindingAdapters.setVisible(this.clearIcon, null, searchTextEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher and the icon's font text are set only on the full pass, since no
            // variable here changes them.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextAttrChanged);
            TextViewBindingAdapters.setFontText(this.clearIcon, "f00e");
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // For example, setClickListener alone sets 0x2, so only this block runs.
            this.clearIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.editText.setHint(text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.editText.setOnEditorActionListener(editorActionListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchText
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): editorActionListener
        flag 4 (0x10L): null
    flag mapping end*/
}
