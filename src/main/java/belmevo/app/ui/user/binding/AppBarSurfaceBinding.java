/*
 * Binds a frame layout around one included surface-style toolbar, forwarding a title and a
 * navigation click listener into that child binding. Setters only record a value, flip a
 * dirtyFlags bit and request a rebind. executeBindings takes a snapshot of the bits, clears them
 * and calls the child setters whose bits are set. The title is read from the view model's
 * observable text field, which is observed again on each relevant pass so edits to it mark this
 * binding dirty. The child binding is invalidated, polled and executed along with this one.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.base.viewmodel.BaseViewModel;
import belmevo.app.uikit.binding.ToolbarIncludeBinding;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;

public class AppBarSurfaceBinding extends IncludeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: the frame at index 0 and the included toolbar layout at index 1,
        // which mapBindings returns as a binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"appbar_common_surface"}, new int[] {1}, new int[] {LayoutIds.appbar_common_surface});
        sViewsWithIds = null;
    }
    private final FrameLayout frame;
    /**
     * Bit meanings: 0x1 is child changed, 0x2 is label field changed, 0x4 is navigation listener,
     * 0x8 is view model and 0x10 is full invalidation. The initial value of -1 is replaced by 0x10
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public AppBarSurfaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarSurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ViewDataBinding) bindings[1]
            );
        // Registers the included toolbar binding with the library as contained by this binding.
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
        // A full invalidation also reaches the included toolbar, so all of its own views redraw
        // too.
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
        // This binding still reports pending work while the child has bindings left to run.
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
        // Only the catch-all field id is treated as a change; other ids return false.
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
        // Returns false for any other id, and a value of the wrong type throws ClassCastException
        // at the cast.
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
            // Snapshot then reset under the lock, so values set during this pass raise bits for a
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        BaseViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGet = null;

        // For example, setClickListener raises only 0x4: 0x4 & 0x1a is zero so the title is not
        // reread, and 0x4 & 0x14 is nonzero so the listener is forwarded.
        if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelLabel = viewModel.text;
                    }
                    // Re-observes local field 1 against whatever text field the current view model
                    // holds, or null when there is none.
                    updateRegistration(1, viewModelLabel);

                    if (viewModelLabel != null) {
                        viewModelLabelGet = viewModelLabel.get();
                    }
        }
        // The title is forwarded whenever the view model, its text field or a full invalidation is
        // flagged, even if the value read is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            ((ToolbarIncludeBinding) this.includedBinding).setTitle(viewModelLabelGet);
        }
        // 0x14 combines the navigation listener bit with full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
                ((ToolbarIncludeBinding) this.includedBinding).setNavigationOnClickListener(clickListener);
        }

        // Flushes the toolbar's bindings after its title and listener are in place.
        executeBindingsOn(includedBinding);
    }
}
