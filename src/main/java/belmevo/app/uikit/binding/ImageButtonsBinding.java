/*
 * Binds a frame holding two ImageViews to four values kept in the DialogBinding parent: a positive
 * and a negative click listener, a message and a loading flag. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the object lock and touches only the views whose bits are set. The start image gets the
 * positive listener and an image loaded from the message value. The end image gets the negative
 * listener and a visibility driven by the inverted loading flag.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.DrawableIds;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ImageButtonsBinding extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it. The bits are 0x1 negative listener, 0x2 message, 0x4 loading, 0x8
     * positive listener and 0x10 invalidate-all.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private final FrameLayout frame;
    private final ImageView endImage;
    private final ImageView startImage;

    public ImageButtonsBinding(DataBindingComponent component, View view) {
        // mapBindings returns three views, which the private constructor reads by index: 0 frame,
        // 1 start image, 2 end image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ImageButtonsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.frame = (FrameLayout) bindings[0];
        // Each setTag(null) clears the binding tag on a view once it has been captured.
        this.frame.setTag(null);
        this.startImage = (ImageView) bindings[1];
        this.startImage.setTag(null);
        this.endImage = (ImageView) bindings[2];
        this.endImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the invalidate-all bit, and every mask in executeBindings
            // includes 0x10, so the next pass rebinds all four views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.negativeClickListener == variableId) {
            setNegativeClickListener((View.OnClickListener) variable);
        } else if (BindingIds.message == variableId) {
            setMessage((String) variable);
        } else if (BindingIds.loading == variableId) {
            // The Boolean is unboxed into setLoading's boolean parameter, so a null variable
            // throws here.
            setLoading((Boolean) variable);
        } else if (BindingIds.positiveClickListener == variableId) {
            setPositiveClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.message);
        super.requestRebind();
    }

    @Override
    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.positiveClickListener);
        super.requestRebind();
    }

    @Override
    public void setNegativeClickListener(View.OnClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.negativeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock. A setter running during the pass
        // therefore sets its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener negativeClickListener = this.negativeClickListener;
        String message = this.message;
        boolean isLoading = this.isLoading;
        View.OnClickListener positiveClickListener = this.positiveClickListener;

        // Each mask pairs one variable's bit with 0x10. For example, after only setLoading(true)
        // the flags are 0x4, so only flag_dirty_2 is nonzero and only the end image's visibility
        // is rebound.
        long flag_dirty_0 = (dirtyFlags & 0x11L);
        long flag_dirty_1 = (dirtyFlags & 0x12L);
        long flag_dirty_2 = (dirtyFlags & 0x14L);
        boolean temp_1 = false;
        // The inversion is computed only when the loading bit is set, because temp_1 is read only
        // under the same condition.
        if (flag_dirty_2 != 0) {
            // read isLoading
            temp_1 = !isLoading;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.startImage.setOnClickListener(positiveClickListener);
        }
        if (flag_dirty_1 != 0) {

            ImageViewBindingAdapters.loadImage(this.startImage, message, AppCompatResources.getDrawable(this.startImage.getContext(), DrawableIds.defaultImage), null, null, null, null);
        }
        if (flag_dirty_0 != 0) {
            this.endImage.setOnClickListener(negativeClickListener);
        }
        if (flag_dirty_2 != 0) {

            // Passes the inverted loading flag as the visible argument, so loading true gives
            // false.
            ViewBindingAdapters.setVisible(this.endImage, null, temp_1);
        }
    }
}
