/*
 * Binds a linear layout root that wraps one included content layout and has no variables of its
 * own. Each binding operation reaches that include: invalidateAll also invalidates it,
 * hasPendingBindings also asks it, and executeBindings clears the local mask and then executes it.
 * A whole-object change reported by the include sets bit 0x1 here, so this binding counts as
 * pending.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackMainContentBinding2 extends TrackContentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, includes item_track_main_content, whose binding lands in slot 1, for
        // two slots in all.
        sIncludes.setIncludes(0
            , new String[] {"item_track_main_content"}
            , new int[] {1}
            , new int[] {belmevo.app.ui.track.TrackResourceIds.item_track_main_content});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TrackMainContentBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private TrackMainContentBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // One local field, id 0 in onFieldChange, is the include.
        super(component, root, 1
        // content
                ,(TrackContentBinding) bindings[1]
        );
        // Registers the include as a child so its changes reach onFieldChange.
        setContainedBinding(content);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-rebind bit before cascading to the include.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((TrackContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(TrackContentBinding Content, int fieldId) {
        switch (fieldId) {
            // Only fieldId _all marks bit 0x1; other ids return false.
            case TrackIntegers._all : {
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
        // No view here reads the mask, so it is cleared without a snapshot, and the include is
        // executed on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.content);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
