/*
 * Binds a progress layout: a RelativeLayout root that holds a ProgressBar. The only variable,
 * label, reaches the inherited field through setVariable and setLabel. setLabel stores the value
 * without setting a dirty bit, notifying or requesting a rebind. executeBindings only clears the
 * flags and writes nothing to the views, so a bound label has no visible effect here.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;

public class ProgressBinding2 extends ProgressBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The progress bar is found by id into slot 1; slot 0 is the root.
        VIEWS_WITH_IDS.put(ViewIds.progressBar, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ProgressBinding2(DataBindingComponent bindingComponent, View root
    ) {
        // Two slots: the root layout and the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(
        ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
        ) {
        synchronized(this) {
            // 0x2 is the full-pass bit. hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // The label id is the only one accepted; any other id returns false.
        if (BindingIds.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String Label
    ) {
        // Only the field changes; mDirtyFlags stays as it is and no rebind is scheduled.
        this.label = Label;
    }

    @Override
    protected void executeBindings(
        ) {
        synchronized(this) {
            // Zeroing the flags is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
