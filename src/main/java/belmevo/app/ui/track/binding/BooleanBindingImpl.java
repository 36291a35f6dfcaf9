/*
 * Binds the enabled variable of a two-view layout, a FrameLayout root holding an ImageView, by
 * tracking changes in a dirty-flag mask. setEnabled, or setVariable with the enabled id, stores
 * the value, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock, then passes enabled to
 * ViewBindingAdapters.setVisible for the image when either bit is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class BooleanBindingImpl
        extends BooleanBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final static SparseIntArray sViewsWithIds;

    @Nullable
    private final FrameLayout frameLayout;
    @Nullable
    private final ImageView imageView;
    /**
     * Bit 0x1 marks enabled as changed and bit 0x2 a full rebind; the -1 start value is replaced
     * by 0x2 in the constructor's invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BooleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the two views of the layout with no included layouts and no id
        // lookups, since both statics are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Any id other than TrackIntegers.enabled returns false so the caller knows the variable
        // is not part of this layout; a non-Boolean value makes the cast throw ClassCastException.
        if (TrackIntegers.enabled == variableId) {

            setEnabled((Boolean) variable);

        } else {
            result = false;
        }
        return result;
    }

    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisible(this.imageView, null, enabled);
        }
    }

    private BooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
