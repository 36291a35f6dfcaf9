/*
 * Binds header strings, an item count and a click listener onto a profile row made of an icon,
 * three text views and a RecyclerView passed to ListBinding. Each setter stores into an inherited
 * field, ORs its own bit into mDirtyFlags, notifies the property and requests a rebind.
 * executeBindings then updates only the views whose bit, or the invalidate-all bit 32, is set. The
 * setter names and the fields they fill differ: setHeaderTitle fills hint, which is shown in
 * hintText, and setHint fills title, which is shown in titleText and used as the icon's content
 * description.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;

public class ProfileItemBinding extends ListBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id ViewIds.item_list goes to bindings index 5, which is the RecyclerView
        // handed to ListBinding.
        sViewsWithIds.put(ViewIds.item_list, 5);
    }

    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView hintText;

    // 1. if bit value is 0, represent not dirty.
    // 2. if bit value is 1, represent dirty.
    private long mDirtyFlags = -1L;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 container, 1 icon, 2 title text, 3 subtitle text, 4 hint text, 5 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the all bit and every mask in executeBindings includes it, so a full
            // invalidation rewrites every view.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.headerTitle == variableId) {
            setHeaderTitle((String) variable);
        } else if (UserCodes.headerSubtitle == variableId) {
            setHeaderSubtitle((String) variable);
        } else if (UserCodes.itemClickListener == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        } else if (UserCodes.itemCount == variableId) {
            // The Integer is unboxed for setItemCount, so a null value here throws
            // NullPointerException.
            setItemCount((Integer) variable);
        } else if (UserCodes.hint == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderTitle(String hint) {
        // Stores into hint, which executeBindings writes to hintText under bit 1 (mask 33).
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.headerTitle);
        super.requestRebind();
    }

    @Override
    public void setHeaderSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(UserCodes.headerSubtitle);
        super.requestRebind();
    }

    @Override
    public void setItemCount(int count) {
        // executeBindings passes this value to setImageResource (mask 40), so it is used as a
        // drawable resource id.
        this.itemCount = count;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(UserCodes.itemCount);
        super.requestRebind();
    }

    @Override
    public void setHint(String title) {
        // Stores into title, which is applied to titleText and to the icon's content description
        // under bit 16 (mask 48).
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(UserCodes.hint);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(UserCodes.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the fields into locals once, so every view in this pass uses the same values.
        String hint = this.hint;
        String subtitle = this.subtitle;
        View.OnClickListener itemClickListener = this.itemClickListener;
        int itemCount = this.itemCount;
        String title = this.title;

        // 48 is setHint's bit 16 or all bit 32.
        if ((dirtyFlags & 48) != 0) {
            // getBuildSdkInt comes from ViewDataBinding; the content description is set only at or
            // above this SDK level.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 40 is item-count bit 8 or all bit 32. For example, after setItemCount alone dirtyFlags
        // is 8, so only the icon image changes.
        if ((dirtyFlags & 40) != 0) {
            this.icon.setImageResource(itemCount);
        }
        if ((dirtyFlags & 34) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // 36 is listener bit 4 or all bit 32; the listener is set on hintText, not on the
        // container.
        if ((dirtyFlags & 36) != 0) {
            this.hintText.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
    }

}
