/*
 * Binds a user-center content layout that includes three child layouts (info, level, track number)
 * and an avatar image. It passes two boolean variables to those children: visible sets their
 * selected, checked and loading state, and expanded sets enabled and selected. A 64-bit dirty
 * word, guarded by the instance lock, records what changed. Setters and child-change callbacks set
 * bits in it and request a rebind. executeBindings takes and clears the word, pushes values to the
 * children whose groups are dirty, then runs each child's own pending bindings. Bits: 0x1 track
 * number, 0x2 info, 0x4 level, 0x8 expanded, 0x10 visible, 0x20 invalidate-all.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;

public class UserCenterContentBinding extends UserCenterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. setIncludes puts the three included layouts inside slot 1 (the
        // content LinearLayout) at slots 2, 3 and 4, and inflates them from the given layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"view_user_center_info", "view_user_center_level", "view_user_center_tracknum"}
            , new int[] {2, 3, 4}
            , new int[] {LayoutIds.LAYOUT_USER_CENTER_INFO, LayoutIds.LAYOUT_USER_CENTER_LEVEL, LayoutIds.LAYOUT_USER_CENTER_TRACKNUM});
        sViewsWithIds = new SparseIntArray();
        // The avatar has no binding expression, so it is found by its view id and stored in slot
        // 5.
        sViewsWithIds.put(ViewIds.AVATAR, 5);
    }
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which replaces this
     * with 0x20.
     */
    private long mDirtyFlags = -1;

    public UserCenterContentBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserCenterContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 3 matches the ids 0 to 2 that onFieldChange maps to the track
        // number, info and level children.
        super(bindingComponent, root, 3
                , (UserFlowBinding) bindings[2]
                , (ImageView) bindings[5]
                , (ActionItemBinding) bindings[3]
                , (AbstractProgressBinding) bindings[4]
                );
        // Linking each child as contained makes its rebind requests go through this parent
        // binding.
        this.setContainedBinding(infoBinding);
        this.setContainedBinding(trackNumBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // it.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setContainedBinding(levelBinding);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and invalidates the children, so the first pass pushes the
        // initial flag values.
        invalidateAll();
    }

    /**
     * Only a whole-object change (UserCodes.ALL) counts and sets bit 0x2; any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeInfoBinding(UserFlowBinding infoBinding, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrackNumBinding(ActionItemBinding trackNumBinding, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevelBinding(AbstractProgressBinding levelBinding, int fieldId) {
        if (fieldId == UserCodes.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (trackNumBinding.hasPendingBindings()) {
            return true;
        }
        if (levelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit included in both masks of executeBindings (0x30 and 0x28), so
            // the next pass runs both groups of child setters. It replaces the word rather than
            // ORing into it.
            mDirtyFlags = 32;
        }
        infoBinding.invalidateAll();
        trackNumBinding.invalidateAll();
        levelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackNumBinding((ActionItemBinding) object, fieldId);
            case 1 :
                return onChangeInfoBinding((UserFlowBinding) object, fieldId);
            case 2 :
                return onChangeLevelBinding((AbstractProgressBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.EXPANDED == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (UserCodes.ACTIVE == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        // The field is stored before the dirty bit is set, so the pass that sees the bit reads the
        // new value.
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.ACTIVE);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.EXPANDED);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock. A change arriving after this point sets fresh bits
        // and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        boolean visible = this.visible;

        // Example: setVisible(true) sets 0x10. 0x10 & 0x30 is non-zero, so the three visible
        // setters run. 0x10 & 0x28 is 0, so the expanded group is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.infoBinding.setSelected(visible);
            this.trackNumBinding.setChecked(visible);
            this.levelBinding.setLoading(visible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.infoBinding.setEnabled(expanded);
            this.trackNumBinding.setSelected(expanded);
        }
        // Runs the children's pending bindings now, so they show the values just set within the
        // same pass.
        executeBindingsOn(infoBinding);
        executeBindingsOn(trackNumBinding);
        executeBindingsOn(levelBinding);
    }
}
