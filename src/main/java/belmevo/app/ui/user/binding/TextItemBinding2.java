/*
 * Binds a clickable list row of an icon and two text views from the title, subtitle, integer icon
 * resource and click listener inherited from AbstractItemBinding. Setters store a value, set a
 * dirtyFlags bit and request a rebind. executeBindings snapshots and clears the bits and updates
 * only the matching views. The subtitle fills titleView and the icon's content description. The
 * title fills subtitleView, and whether the title is empty is passed to setVisible for that same
 * view.
 */
package belmevo.app.ui.user.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.ui.user.UserCodes;

public class TextItemBinding2 extends AbstractItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. The four slots are the container at 0, the icon at 1, titleView
        // at 2 and subtitleView at 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Bit meanings: 0x1 is title, 0x2 is subtitle, 0x4 is icon resource, 0x8 is click listener and
     * 0x10 is full invalidation.
     */
    private long dirtyFlags = -1;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, so onFieldChange always returns false.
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
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.itemTitle == variableId) {
            setTitle((String) variable);
        }
        else if (UserCodes.itemSubtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (UserCodes.iconRes == variableId) {
            // The Integer is unboxed into setCount(int), so a null icon resource throws
            // NullPointerException; unknown ids return false.
            setCount((Integer) variable);
        }
        else if (UserCodes.itemClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(int count) {
        // The default count of 0 is still sent to loadImage on the first pass, because full
        // invalidation matches mask 0x14.
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.iconRes);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.itemTitle);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.itemSubtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock so values set during this pass are picked up by the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        boolean hideTitleNote = false;
        java.lang.String title = this.title;
        int count = this.count;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x11 is title or full invalidation. TextUtils.isEmpty is true for null or zero length,
        // so setTitle(null) makes hideTitleNote true.
        if ((dirtyFlags & 0x11L) != 0) {

                    hideTitleNote = TextUtils.isEmpty(title);
        }

        // Clicks are handled by the whole container row.
        if ((dirtyFlags & 0x18L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // The subtitle goes to titleView and to the icon's content description, the latter only
        // when the SDK level check passes.
        if ((dirtyFlags & 0x12L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        // Only the resource id is given to loadImage; every other argument after the view is null.
        if ((dirtyFlags & 0x14L) != 0) {

                ImageViewBindingAdapters.loadImage(this.icon, null, count, null, null, null, null);
        }
        // The title goes to subtitleView together with the emptiness flag computed above, so both
        // come from the same snapshot.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, title);
                ViewBindingAdapters.setVisible(this.subtitleView, null, hideTitleNote);
        }
    }
}
