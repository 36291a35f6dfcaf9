/*
 * Hosts two included page layouts inside a root FrameLayout and forwards binding work to them,
 * with no variables of its own. The static block tells mapBindings which layouts are included at
 * the root, so the bindings array holds the frame at 0 and the two child bindings at 1 and 2.
 * hasPendingBindings, invalidateAll and executeBindings each reach both children after handling
 * mDirtyFlags, whose bits are 0x1 and 0x2 for the two observed includes and 0x4 for a full
 * refresh. onFieldChange marks a bit only when an include reports a change to all of its fields.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;

public class TrackPreviewBinding2 extends TrackFragmentBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized with the same count of 3 that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // the loading and normal pages are included into the root frame as bindings 1 and 2
        sIncludes.setIncludes(0, new String[]{"page_track_preview_loading", "page_track_preview_normal"}, new int[]{1, 2}, new int[]{TrackResourceIds.page_track_preview_loading, TrackResourceIds.page_track_preview_normal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootFrame;

    // One bit per included binding plus one for the constant bindings; set bits are still to be bound
    private long mDirtyFlags = -1L;

    public TrackPreviewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrackPreviewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (belmevo.app.ui.track.binding.AppBarTrackBinding) bindings[1]
            , (belmevo.app.ui.track.binding.ListPageBinding) bindings[2]
            );
        // Registers the include as a child of this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.toolbarBinding);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        setContainedBinding(this.fabBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (fabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh reaches the views inside the includes.
        toolbarBinding.invalidateAll();
        fabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the AppBarTrackBinding include and 1 the ListPageBinding include;
                // any other id returns false.
                return onChangeLoadingInclude((belmevo.app.ui.track.binding.AppBarTrackBinding) object, fieldId);
            case 1 :
                return onChangeNormalInclude((belmevo.app.ui.track.binding.ListPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingInclude(AppBarTrackBinding LoadingInclude, int fieldId) {
        // Only a change reported under TrackIntegers._all marks bit 0x1 and returns true; a change
        // to one named field returns false and leaves the flags alone.
        if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNormalInclude(ListPageBinding NormalInclude, int fieldId) {
        // Same rule as the other include, but it marks bit 0x2.
        if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being tested; each child decides from its own flags what to
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child is handed to executeBindingsOn in turn, toolbarBinding first.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(fabBinding);
    }
}
