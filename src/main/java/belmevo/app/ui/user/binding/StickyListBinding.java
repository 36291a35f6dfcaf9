/*
 * Wraps a layout whose only view is a StickyListHeadersListView and binds no values. setVariable
 * stores nothing, onFieldChange never requests a rebind, and executeBindings only clears the dirty
 * bits. Callers reach the list through the inherited listView field.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StickyListBinding extends StickyListBindingBase {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * The single dirty bit 0x1 marks a pending full rebind, and the constructor's invalidateAll
     * sets it.
     */
    private long dirtyFlags = -1L;

    public StickyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeBindings, viewIdMap));
    }

    private StickyListBinding(DataBindingComponent bindingComponent, View rootView,
            Object[] bindings) {
        super(bindingComponent, rootView, 0
               , (StickyListHeadersListView)bindings[0]
            );
        // Clears the binding tag so the list view counts as bound.
        this.listView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, so hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
