/*
 * Binds a frame that includes two layouts, a sticky list and a country search, and has no
 * variables of its own. The two child bindings are observed as local fields 0 and 1. A
 * whole-binding change in either one sets a dirty bit here, 1 or 2. invalidateAll sets bit 4 and
 * invalidates both children. executeBindings clears the bits and hands both children to
 * executeBindingsOn.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.binding.BaseStickyListBinding;

public class UserPageBinding extends UserListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both layouts are included under the root in slot 0 and bound to slots 1 and 2, which the
        // constructor casts to the two child binding types.
        sIncludes.setIncludes(0, new String[]{"view_common_stickylistview", "view_user_country_search"}, new int[]{1, 2}, new int[]{belmevo.app.uikit.LayoutIds.view_common_stickylistview, LayoutIds.view_user_country_search});
        sViewsWithIds = null;
    }

    public UserPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChangeStickyList(BaseStickyListBinding baseStickyListBinding, int fieldId) {
        // Only UserCodes.ALL counts. Any other field id returns false and marks nothing.
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountrySearch(AccountListBinding accountListBinding, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here, even when this binding's own
        // bits are clear.
        if (stickyList.hasPendingBindings()) {
            return true;
        }
        if (countrySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        stickyList.invalidateAll();
        countrySearch.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the count of 2 passed to super: 0 is the sticky list and 1 the
        // country search. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeStickyList((BaseStickyListBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeCountrySearch((AccountListBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, and both children are passed to
            // executeBindingsOn on every pass.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(stickyList);
        ViewDataBinding.executeBindingsOn(countrySearch);
    }

    private UserPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (BaseStickyListBinding) bindings[1], (AccountListBinding) bindings[2]);
        // Registers the sticky list as contained in this binding, so its rebinds are driven
        // through this one. The country search is registered the same way below.
        this.setContainedBinding(stickyList);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.setContainedBinding(countrySearch);
        this.setRootTag(view);
        // invalidateAll replaces the -1 start value with 4, invalidates both children and
        // schedules the first pass.
        this.invalidateAll();
    }
}
