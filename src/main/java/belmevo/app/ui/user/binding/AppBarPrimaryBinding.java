/*
 * Binds a frame layout that wraps one included primary app bar, pushing a title and a click
 * listener down into that child binding. Setters store a value, set a bit in dirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and calls only the child
 * setters whose bits are set. The title comes from the view model's observable text field, which
 * is re-registered on each relevant pass so later changes to it mark this binding dirty. The child
 * is invalidated, polled for pending work and executed together with this binding.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.base.viewmodel.BaseViewModel;
import belmevo.app.uikit.binding.PrimaryAppBarBinding;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;

public class AppBarPrimaryBinding extends IncludeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are two binding slots: index 0 is the frame, and index 1 receives the included
        // layout, which mapBindings turns into its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"appbar_common_primary"}, new int[] {1}, new int[] {LayoutIds.appbar_common_primary});
        sViewsWithIds = null;
    }
    private final FrameLayout frame;
    /**
     * Bit meanings: 0x1 is child changed, 0x2 is label field changed, 0x4 is click listener, 0x8
     * is view model and 0x10 is full invalidation. The field starts with every bit set, and the
     * constructor narrows it to 0x10 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public AppBarPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarPrimaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ViewDataBinding) bindings[1]
            );
        // Hands the included child to the library as a contained binding of this one.
        this.setContainedBinding(this.includedBinding);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // Invalidating the child too means a full refresh also redraws the included app bar, not
        // only the two values passed to it.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so waiting on this binding also waits
        // for the app bar.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((ViewDataBinding) object, fieldId);
            case 1 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(ViewDataBinding Child, int fieldId) {
        // Only the catch-all field id marks a change; any other property id returns false and
        // leaves the bits untouched.
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false to report that nothing was set, and a value of the
        // wrong type fails with ClassCastException.
        if (UserCodes.navigationClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (UserCodes.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.navigationClickListener);
        super.requestRebind();
    }
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the bits under the lock, so a setter called while binding runs marks
            // work for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        BaseViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGet = null;

        // 0x1a covers view model, label field and full invalidation. For example, after
        // setViewModel only 0x8 is set: 0x8 & 0x1a is nonzero so the title is reread, while 0x8 &
        // 0x14 is zero so the listener is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelLabel = viewModel.text;
                    }
                    // Points local field 1 at the current text field so its later changes route to
                    // onLabelChanged; with no view model the field stays null.
                    updateRegistration(1, viewModelLabel);

                    if (viewModelLabel != null) {
                        // A null view model or null text field leaves the title passed to the
                        // child as null.
                        viewModelLabelGet = viewModelLabel.get();
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ((PrimaryAppBarBinding) this.includedBinding).setTitle(viewModelLabelGet);
        }
        // 0x14 means a new click listener or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
                ((PrimaryAppBarBinding) this.includedBinding).setClickListener(clickListener);
        }

        // Runs the child's own bindings now that its title and listener have been set.
        executeBindingsOn(includedBinding);
    }
}
