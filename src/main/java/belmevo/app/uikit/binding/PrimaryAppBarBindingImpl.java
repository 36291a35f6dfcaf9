/*
 * Binds a title and a click listener into an included toolbar binding inside an AppBarLayout. Each
 * setter stores its value, sets a bit and requests a rebind. executeBindings takes the bits,
 * forwards only the changed values to the toolbar binding and then runs its bindings. Bits: 0x1
 * toolbar change, 0x2 title, 0x4 click listener, 0x8 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;

public class PrimaryAppBarBindingImpl extends PrimaryAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the AppBarLayout, which includes the primary toolbar layout bound
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"toolbar_common_primary"}, new int[] {1}, new int[] {LayoutIds.toolbarCommonPrimary});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public PrimaryAppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrimaryAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            );
        this.appBar.setTag(null);
        // Routes the toolbar's rebind requests through this binding, which is why executeBindings
        // executes it on each pass.
        this.setContainedBinding(toolbar);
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
        // Pending work in the included toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included toolbar as well, so a full rebind reaches its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Any field change sets 0x1. No mask in executeBindings contains 0x1, so it only starts a
        // pass that re-executes the toolbar.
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
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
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
            // Taken and cleared under the lock, so setters running during the pass mark the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0xa is title or full rebind and 0xc is listener or full rebind. After setClickListener
        // alone, the flags 0x4 pass 0xc but not 0xa, so only the listener is forwarded.
        long dirtyFlags_2 = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setClickListener(clickListener);
        }
        if (dirtyFlags_2 != 0) {
            this.toolbar.setTitle(title);
        }
            executeBindingsOn(toolbar);
}
}
