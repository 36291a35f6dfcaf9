/*
 * Binds a frame holding a content layout with an included layout, a ViewPager and a ViewStub, and
 * has no variables of its own. Its main work is driving nested bindings. The contained binding
 * content is invalidated, rebound and checked for pending work along with this one, and the stub's
 * binding is rebound once the stub has been inflated. A change reported for observable slot 0 sets
 * bit 0x1, and a full invalidate sets 0x2.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;

public class TrackResultBinding extends TrackPagerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(5);
    static {
        // The included layout sits inside the view at index 1, and its binding goes into slot 2 of
        // the mapped array.
        INCLUDES.setIncludes(1, new String[] {"view_track_result_bottom_bar"}, new int[] {2}, new int[] {TrackResourceIds.view_track_result_bottom_bar});
    }
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The pager and the stub are found by view id and placed in slots 3 and 4.
        VIEW_IDS.put(TrackViewIds.resultPager, 3);
        VIEW_IDS.put(TrackViewIds.resultStub, 4);
    }

    // views
    private final FrameLayout frameLayout;
    private final LinearLayout contentLayout;

    public TrackResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private TrackResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TrackMenuBinding) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[4])
            , (ViewPager) bindings[3]
        );
        // Registering the contained binding, and telling the stub proxy which binding contains it,
        // lets both be driven from this binding.
        setContainedBinding(this.content);
        this.header.setContainingBinding(this);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
        // Pending work in the contained binding also counts, so callers see this binding as dirty
        // until both have been rebound.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating cascades to the contained binding, so a full rebind refreshes it too.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomBarChanged((TrackMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomBarChanged(TrackMenuBinding BottomBar, int fieldId) {
        if (fieldId == TrackIntegers._all) {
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.content);
        // The stub proxy has a binding only after the stub has been inflated; before that there is
        // nothing to rebind.
        if (this.header.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.header.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
