/*
 * Binds a status row. The container gets the click listener, the icon is loaded from the int
 * status through ImageViewBindingAdapters.loadImage, title and subtitle fill two TextViews, and a
 * badge TextView gets a fixed font text. Setters mark 0x1 title, 0x2 status, 0x4 click listener
 * and 0x8 subtitle, and invalidateAll sets 0x10. executeBindings clears the bits under the lock
 * and applies each view whose mask matches; no observables are involved, so views change only
 * through the setters.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class StatusRowBinding extends StatusBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView badgeView;
    private long dirtyFlags = -1L;

    public StatusRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 container, 1 icon, 2 titleView, 3 subtitleView, 4 badgeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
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
            dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null value for UserCodes.STATUS throws NullPointerException when unboxed, and a
        // non-Integer throws ClassCastException; unknown ids return false.
        boolean variableSet = true;
        if (UserCodes.TITLE == variableId) {

            setTitle((String) variable);
        } else if (UserCodes.STATUS == variableId) {

            setStatus((Integer) variable);
        } else if (UserCodes.CLICK_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        } else if (UserCodes.SUBTITLE == variableId) {

            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }

        notifyPropertyChanged(UserCodes.STATUS);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }

        notifyPropertyChanged(UserCodes.CLICK_LISTENER);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8l;
        }

        notifyPropertyChanged(UserCodes.SUBTITLE);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }

        notifyPropertyChanged(UserCodes.TITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock before touching views lets a setter called during this pass
            // queue its bit for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String titleGet = this.title;
        int statusGet = this.status;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitleGet = this.subtitle;

        // Mask 0x14 is the click listener bit or a full rebind; a null listener is passed on to
        // the container as is.
        if ((dirtyFlags & 0x14l) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // Runs only when status changes or on a full rebind, so other setters never reload the
        // icon.
        if ((dirtyFlags & 0x12l) != 0) {

            ImageViewBindingAdapters.loadImage(icon, null, statusGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x11l) != 0) {

            TextViewBindingAdapter.setText(titleView, titleGet);
        }
        if ((dirtyFlags & 0x18l) != 0) {

            TextViewBindingAdapter.setText(subtitleView, subtitleGet);
        }
        // The badge text depends on no variable, so it is set only on a full rebind, such as the
        // one the constructor requests.
        if ((dirtyFlags & 0x10l) != 0) {

            TextViewBindingAdapters.setFontText(badgeView, "f602");
        }
    }

    private StatusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.badgeView = (TextView) bindings[4];
        this.badgeView.setTag(null);

        setRootTag(root);
        // After every view's tag is cleared, invalidateAll sets 0x10 so the first pass fills all
        // five views.
        invalidateAll();
    }
}
