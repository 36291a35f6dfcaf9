/*
 * Binds the search app bar layout. Each setter stores its variable, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the object lock
 * and forwards only the changed values to the included search toolbar binding. The search text is
 * an observable registered in local slot 1, so its change events also set a dirty bit through
 * onFieldChange. Bit 0x40 means a full refresh and is part of every mask, so invalidateAll pushes
 * every value at once.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class AppBarSearchBindingImpl extends AppBarSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViews;

    static {
        // There are three bound views. The root at index 0 includes the toolbar_common_search_v2
        // layout, and that include's binding lands at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_common_search_v2"}, new int[]{1}, new int[]{LayoutIds.toolbarCommonSearchV2});

        sViews = new SparseIntArray();
        // The stub is not found through a binding tag, so its view id is mapped to index 2 here.
        sViews.put(ViewIds.searchStub, 2);
    }

    /**
     * Bit map: 0x1 toolbar binding, 0x2 search text, 0x4 click listener, 0x8 hint, 0x10 navigation
     * listener, 0x20 editor listener, 0x40 full refresh. It starts with all bits set, and the
     * constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public AppBarSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }

    private AppBarSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 2 as the local field count, matching the two slots handled in onFieldChange: 0
        // for the toolbar binding and 1 for the search text.
        super(bindingComponent, view, 2, (AppBarLayout) bindings[0], (SearchToolbarBinding) bindings[1], new ViewStubProxy((ViewStub) bindings[2]));

        // Clears the tag mapBindings used to find the app bar. It then registers the include as a
        // child binding and gives the stub this binding as its container, before invalidateAll
        // schedules the first rebind.
        appBar.setTag(null);
        setContainedBinding(this.toolbarSearch);
        this.searchStub.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or the included toolbar still has unbound
        // changes. The lock is released before the child is asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x40 alone is enough because every mask in
            // executeBindings contains it. The included toolbar is invalidated separately, since
            // its state is not covered by these bits.
            mDirtyFlags = 0x40L;
        }
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number; slot 1 is the one setSearchText registers through
        // updateRegistration.
        switch (localFieldId) {
            case 0:
                return onToolbarSearchChanged((belmevo.app.uikit.binding.SearchToolbarBinding) object, fieldId);
            case 1:
                return onSearchTextChanged((belmevo.app.uikit.databinding.observable.YQObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BindingIds.clickListener == variableId) {
            setClickListener( (View.OnClickListener) variable);
        } else if (BindingIds.hint == variableId) {
            setHint( (String) variable);
        } else if (BindingIds.searchText == variableId) {
            setSearchText( (belmevo.app.uikit.databinding.observable.YQObservableString) variable);
        } else if (BindingIds.navigationClickListener == variableId) {
            setNavigationOnClickListener( (View.OnClickListener) variable);
        } else if (BindingIds.editorActionListener == variableId) {
            setEditorActionListener( (android.widget.TextView.OnEditorActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener clickListener) {
        this.navigationClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.navigationClickListener);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setEditorActionListener(android.widget.TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.editorActionListener);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }

    @Override
    public void setSearchText(YQObservableString searchText) {
        // Registering slot 1 before storing the field moves the change listener from the previous
        // observable to the new one, so updates from the new one reach onSearchTextChanged.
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
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and zeroes the flags inside the lock. A setter that runs during the
            // binding pass then sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        String hint = this.hint;
        YQObservableString searchText = this.searchText;
        View.OnClickListener navigationClickListener = this.navigationClickListener;
        android.widget.TextView.OnEditorActionListener editorActionListener = this.editorActionListener;
        String searchTextGet = null;
        // Example: after setHint alone the flags are 0x8, and 0x8 & 0x48 is nonzero, so
        // setTitle(hint) is the only toolbar call made. After invalidateAll, bit 0x40 makes every
        // mask match.
        long dirtyFlagsHint = dirtyFlags & 0x48L;
        if ((dirtyFlags & 0x42L) != 0) {
            if (searchText != null) {
                searchTextGet = searchText.get();
            }
        }
        long dirtyFlagsEditor = dirtyFlags & 0x60L;
        // The navigation listener goes to the toolbar's setClickListener, and the plain click
        // listener goes to its setActionClickListener.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarSearch.setClickListener(navigationClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.toolbarSearch.setActionClickListener(clickListener);
        }
        if (dirtyFlagsEditor != 0) {
            this.toolbarSearch.setEditorActionListener(editorActionListener);
        }
        if (dirtyFlagsHint != 0) {
            this.toolbarSearch.setTitle(hint);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toolbarSearch.setSearchText(searchText);
        }
        // Runs the child's pending bindings in this same pass, so the values just set reach its
        // views now. The stub has a binding only after it has been inflated, hence the null check.
        ViewDataBinding.executeBindingsOn(this.toolbarSearch);
        if (this.searchStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.searchStub.getBinding());
        }
    }

    private boolean onSearchTextChanged(YQObservableString searchText, int fieldId) {
        // Only the whole-object notification (_all) marks the text dirty. Any specific property id
        // is ignored and returns false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarSearchChanged(SearchToolbarBinding toolbarSearch, int fieldId) {
        // Sets bit 0x1 when the included toolbar binding reports a whole-object change, and
        // ignores other property ids.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
