/*
 * Concrete binding for the flow list layout that binds only the text variable, set through
 * UserCodes.TITLE, into emptyText; the other views are just captured for callers. dirtyFlags uses
 * 0x1 for text and 0x2 for a full rebind, and executeBindings writes the text when either is set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;

public class FlowListRowBinding extends FlowListBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps the view ids of divider, footer, flow and recyclerView to slots 2 to 5; slots 0 and 1,
     * container and emptyText, have no entry here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // views
    private final ConstraintLayout container;
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(ViewIds.DIVIDER, 2);
        VIEWS_WITH_IDS.put(ViewIds.FOOTER, 3);
        VIEWS_WITH_IDS.put(ViewIds.FLOW, 4);
        VIEWS_WITH_IDS.put(ViewIds.RECYCLER_VIEW, 5);
    }

    public FlowListRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 container, 1 emptyText, 2 divider, 3 footer, 4 flow, 5 recyclerView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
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
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * No observables are registered (localFieldCount 0), so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.TITLE == variableId) {

            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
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
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Mask 0x3 covers a new text and a full rebind, so the first pass after construction
        // writes the text even while it is still null.
        if ((dirtyFlags & 0x3l) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, text);
        }
    }

    private FlowListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Flow) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
