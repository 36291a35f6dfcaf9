/*
 * Concrete binding for the app-bar container layout: it maps the inflated views into an array,
 * wires the included app bar layout as a child binding, and forwards every bind pass to it. Its
 * own dirty bits only record that something needs to run. It declares no variables and binds
 * nothing itself, so each executeBindings call just clears those bits and runs the child's pending
 * bindings.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;

public class AppBarContainerBindingImpl extends AppBarContainerBinding  {

    /**
     * Index 0 (the root) includes appbar_common_outline, whose binding lands in slot 1 of the
     * three-slot bindings array; container_frame is found by id into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"appbar_common_outline"}, new int[] {1}, new int[] {LayoutIds.appbar_common_outline });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.container_frame, 2);
    }
    // views
    private final android.widget.LinearLayout container3;
    /**
     * Bit 0x1 marks a change reported by the included app bar and bit 0x2 marks a full
     * invalidation; the constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public AppBarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private AppBarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (belmevo.app.uikit.binding.AppBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        setContainedBinding(this.appBar);
        this.container3 = (android.widget.LinearLayout) bindings[0];
        this.container3.setTag(null);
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
        // Pending work in the included app bar counts as well, because executeBindings here is
        // what runs it.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }
}
