/*
 * Binds a layout whose root LinearLayout holds two ViewStubs, found by the Header and Container
 * ids, and exposes them through StubLayoutBinding's leftStub and rightStub proxies. It has no
 * variables and no observed fields. Its only dirty bit, 0x1, is set by invalidateAll. Each bind
 * pass clears that bit and then runs the bindings of whichever stubs have been inflated.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.ViewIds;

public class ContainerStubBinding extends StubLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.Header, 1);
        viewsWithIds.put(ViewIds.Container, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long dirtyFlags = -1L;

    public ContainerStubBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ContainerStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Container stub (slot 2) is passed to the superclass constructor before the Header
        // stub (slot 1).
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // Each proxy is told its containing binding, so a binding created when the stub inflates
        // is attached to this one.
        this.leftStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightStub.setContainingBinding(this);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // A stub that has not been inflated yet has no binding, which is why each call is guarded
        // by a null check.
        if (this.leftStub.getBinding() != null) { ViewDataBinding.executeBindingsOn(this.leftStub.getBinding()); }
        if (this.rightStub.getBinding() != null) { ViewDataBinding.executeBindingsOn(this.rightStub.getBinding()); }
    }
}
