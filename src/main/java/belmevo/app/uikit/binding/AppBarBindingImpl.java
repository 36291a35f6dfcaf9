/*
 * Binds a title and a click listener to an app bar whose toolbar is an included layout and whose
 * content comes from a ViewStub. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * only the changed values into the toolbar binding. It then runs the toolbar's bindings and those
 * of the stub, if the stub has been inflated. Bits: 0x1 toolbar change, 0x2 title, 0x4 click
 * listener, 0x8 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;

public class AppBarBindingImpl extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the include entry says the view in slot 0 includes the toolbar
        // layout, bound into slot 1. The ViewStub has no binding tag and is found by id into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_common_surface_v2"}, new int[] {1}, new int[] {LayoutIds.toolbarCommonSurfaceV2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentStub, 2);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[0]
            , (ToolbarBindingBase) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.appBar.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests go through this binding
        // and it is executed from executeBindings below.
        this.setContainedBinding(surfaceToolbar);
        // Lets a binding inflated later from the stub be tied back to this binding.
        this.contentStub.setContainingBinding(this);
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
        // Pending work in the included toolbar also counts, since this binding executes it.
        if (surfaceToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        surfaceToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBindingBase Toolbar, int fieldId) {
        // Any field change of the toolbar sets 0x1. No mask in executeBindings contains 0x1, so
        // such a change only triggers a pass that re-executes the toolbar.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        long dirtyFlags_2 = dirtyFlags & 0xaL;

        // 0xc is click listener or full rebind. After setTitle alone the flags are 0x2, and 0x2 &
        // 0xc is 0, so the listener is not re-set, while 0x2 & 0xa passes the title.
        if ((dirtyFlags & 0xcL) != 0) {
            this.surfaceToolbar.setNavigationOnClickListener(clickListener);
        }
        if (dirtyFlags_2 != 0) {
            this.surfaceToolbar.setTitle(title);
        }
        executeBindingsOn(surfaceToolbar);
        if (this.contentStub.getBinding() != null) {
            executeBindingsOn(this.contentStub.getBinding());
        }
}
}
