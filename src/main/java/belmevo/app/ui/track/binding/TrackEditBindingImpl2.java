/*
 * Binds a NestedScrollView form whose LinearLayout at slot 1 hosts two included layouts, along
 * with a ViewStub located by view ID. The form has no variables of its own. Its bind pass only
 * forwards work: invalidateAll and hasPendingBindings reach into both included bindings, and
 * executeBindings runs each included binding, plus the stub's binding once the stub has been
 * inflated. The included bindings are registered as two observed local fields, so a change in
 * either one marks this binding dirty.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

public class TrackEditBindingImpl2 extends TrackToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the NestedScrollView root, 1 is the LinearLayout hosting the includes
        // placed at slots 2 and 3, and 4 is the ViewStub, found by view ID rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"view_common_edittext_outlinedbox","view_common_clicktext_outlinedbox"}, new int[]{2,3}, new int[]{belmevo.app.uikit.LayoutIds.view_common_edittext_outlinedbox, belmevo.app.uikit.LayoutIds.view_common_clicktext_outlinedbox});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevo.app.ui.track.TrackViewIds.viewStub, 4);
    }

    private long mDirtyFlags = -1L;
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public TrackEditBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    private TrackEditBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two included bindings, which onFieldChange
        // handles as local field ids 0 and 1.
        super(bindingComponent, root, 2
            , (belmevo.app.uikit.binding.OutlinedInputBinding) bindings[3]
            , (belmevo.app.uikit.binding.OutlinedInputBinding2) bindings[2]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
        );
        setContainedBinding(toolbar);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(emptyView);
        // Links the stub proxy to this binding; executeBindings later reaches the inflated
        // layout's binding through stub.getBinding().
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onClickBoxChanged((belmevo.app.uikit.binding.OutlinedInputBinding2) object, fieldId);
            case 1 :
                return onEditBoxChanged((belmevo.app.uikit.binding.OutlinedInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all field id marks this binding dirty, with bit 0x2; any other field id is
     * ignored and returns false.
     */
    private boolean onEditBoxChanged(belmevo.app.uikit.binding.OutlinedInputBinding EditBox, int fieldId) {
        switch (fieldId) {
            case belmevo.app.ui.track.TrackIntegers._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same rule as onEditBoxChanged, but sets bit 0x1 for the box at local field 0.
     */
    private boolean onClickBoxChanged(belmevo.app.uikit.binding.OutlinedInputBinding2 ClickBox, int fieldId) {
        switch (fieldId) {
            case belmevo.app.ui.track.TrackIntegers._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every pass runs the included bindings
        // whatever bits are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(toolbar);
        // The stub has no binding until it is inflated, so it is skipped while getBinding()
        // returns null.
        if (this.stub.getBinding() != null) {
            executeBindingsOn(this.stub.getBinding());
        }

    }
}
