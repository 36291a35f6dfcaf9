/*
 * Binds a list layout that shows either a RecyclerView or a text view. setTitle() and setVisible()
 * store their values, set a dirty bit and request a rebind. executeBindings() takes a snapshot of
 * the bits, clears them and updates only what changed. A visible value of true shows the list and
 * hides the text, and false does the opposite.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ListItemBindingImpl extends AccountListBinding {
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;

    /**
     * The bits are 1 for text, 2 for the visible flag and 4 for everything; invalidateAll() in the
     * constructor replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 root, 1 text view and 2 RecyclerView, all found through layout tags
        // because no id table is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (UserCodes.CODE_EMPTY_TEXT == variableId) {
            setTitle((String) variable);
        } else {
            // Other ids return false; for the visible id the value is unboxed, so a null throws
            // NullPointerException.
            if (UserCodes.CODE_LIST_VISIBLE != variableId) {
                return false;
            }
            setVisible((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setVisible(boolean newValue) {
        visible = newValue;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(UserCodes.CODE_LIST_VISIBLE);
        super.requestRebind();
    }

    @Override
    public void setTitle(String newValue) {
        text = newValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.CODE_EMPTY_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textValue;
        boolean enabledValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textValue = this.text;
        // Read from the field here, before the local named visible below hides it.
        enabledValue = visible;
        // Masks: 5 covers text or everything, and 6 covers the visible flag or everything.
        long size = dirtyFlags & 0x5L;
        boolean enabledView = false;
        boolean invisibleText = false;
        long visible = dirtyFlags & 0x6L;
        if (visible != 0L) {
            // Example: setVisible(false) sets bit 2, and 2 & 6 is nonzero, so the text is shown
            // and the list is hidden.
            invisibleText = enabledValue == false;
            enabledView = enabledValue;
        }
        if (size != 0) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
        if (visible != 0) {
            // Both views are updated in the same pass, so exactly one of them is set visible.
            ViewBindingAdapters.setVisible(this.titleView, null, invisibleText);
            ViewBindingAdapters.setVisible(this.recyclerView, null, enabledView);
        }
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // The base constructor assigned the RecyclerView from slot 2, so its tag is cleared
        // through that field.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
