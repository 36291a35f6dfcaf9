/*
 * Binds a title, an observable search string, two click listeners and an editor action listener
 * onto a Toolbar with an included search bar binding. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. setSearchText also registers the observable, so later value changes mark it
 * dirty again. executeBindings takes the bits and forwards only changed values: the navigation
 * listener goes to the toolbar and the rest to the search bar. It then runs the search bar's
 * bindings. Bits: 0x1 search bar, 0x2 search text, 0x4 action click, 0x8 title, 0x10 navigation
 * click, 0x20 editor action, 0x40 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class SearchToolbarBindingImpl extends SearchToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root Toolbar and slot 1 is the included search bar layout. No views are
        // found by id, so mapBindings fills both slots from tags and the include entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"view_common_search_bar"}, new int[] {1}, new int[] {LayoutIds.viewCommonSearchBar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the search bar binding and slot 1 the observable search
        // text, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (EditTextBinding) bindings[1]
            , (Toolbar) bindings[0]
            );
        // Sends the search bar's rebind requests through this binding, which executes it at the
        // end of each pass.
        this.setContainedBinding(searchBar);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((EditTextBinding) object, fieldId);
            case 1 :
                return onChangeSearchText((YQObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(EditTextBinding SearchBar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(YQObservableString SearchText, int fieldId) {
        // A change to the observable's value sets the same bit as setSearchText, so the search bar
        // is handed the observable again on the next pass.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // actionClickListener goes to the search bar and clickListener to the toolbar's
        // navigation; the ids keep the two apart.
        if (BindingIds.actionClickListener == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.toolbarTitle == variableId) {
            setTitle((String) variable);
        }
        else if (BindingIds.searchText == variableId) {
            setSearchText((YQObservableString) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.actionClickListener);
        super.requestRebind();
    }
    @Override
    public void setEditorActionListener(@Nullable TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.editorActionListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.toolbarTitle);
        super.requestRebind();
    }
    @Override
    public void setSearchText(@Nullable YQObservableString searchText) {
        // Registers the new observable in slot 1 before storing it, replacing whatever was
        // registered there, so changes in the old one no longer mark this binding.
        updateRegistration(1, searchText);
        this.searchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.searchText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener actionClickListener = this.actionClickListener;
        String title = this.title;
        YQObservableString searchText = this.searchText;
        View.OnClickListener clickListener = this.clickListener;
        TextView.OnEditorActionListener editorActionListener = this.editorActionListener;
        java.lang.String searchTextGetValue = null;
        // 0x44, 0x48 and 0x42 each pair one variable's bit with the full-rebind bit 0x40. For
        // example, setTitle alone gives 0x8, so only the 0x48 test passes and only setText runs.
        long dirtyFlags_2 = dirtyFlags & 0x44L;
        long dirtyFlags_4 = dirtyFlags & 0x48L;
        long dirtyFlags_6 = dirtyFlags & 0x42L;

        if (dirtyFlags_6 != 0) {
            // With a null observable the read is skipped and searchTextGetValue stays null.
            if (searchText != null) {
                // read searchText.get()
                searchTextGetValue = searchText.get();
            }
        }
        if (dirtyFlags_2 != 0) {
            this.searchBar.setClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.searchBar.setEditorActionListener(editorActionListener);
        }
        if (dirtyFlags_4 != 0) {
            this.searchBar.setText(title);
        }
        if (dirtyFlags_6 != 0) {
            // The search bar receives the observable itself, not the string read from it.
            this.searchBar.setSearchText(searchText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is navigation click or full rebind; this listener is applied to the Toolbar
            // through the app's adapter, not to the search bar.
            ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, clickListener);
        }
            // Runs on every pass regardless of bits, so search bar changes queued through this
            // binding are applied here.
            executeBindingsOn(searchBar);
}
}
