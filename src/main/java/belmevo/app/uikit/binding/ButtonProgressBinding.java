/*
 * Binds the button-with-progress layout on top of ActionItemBinding. The five setters each store a
 * value, set one dirty bit and request a rebind; executeBindings later updates only the views
 * whose bit is set. Bits: 0x1 description, 0x2 label, 0x4 click listener, 0x8 enabled, 0x10
 * visible, 0x20 full invalidation. Every mask also includes 0x20, so invalidateAll refreshes all
 * views. The ViewStub in slot 1 is wrapped in a ViewStubProxy; once it is inflated, its binding
 * receives the visible value and is executed at the end of each pass.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ButtonProgressBinding extends ActionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * frame_progress is the ViewStub in slot 1, and root_label and root_progress fill slots 6 and
     * 7 by id; the other five of the eight slots come from the layout's bound views.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.frame_progress, 1);
        viewsWithIds.put(ViewIds.root_label, 6);
        viewsWithIds.put(ViewIds.root_progress, 7);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView2;
    private final android.widget.ProgressBar progressBar;
    private long dirtyFlags = -1L;

    public ButtonProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ButtonProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.button.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView2.setTag(null);
        this.frame.setTag(null);
        this.caption.setTag(null);
        // Registers this binding as the stub's container, so the binding created when the stub
        // inflates is attached to this one.
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only this binding's own bits are checked; pending work in an inflated stub binding is not
     * reported here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Always returns false, because no observable fields are registered (the local field count
     * passed up is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.description == variableId) {
            setDescription((String) variable);
        }
        else if (BindingIds.label == variableId) {
            setLabel((String) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.contentVisible == variableId) {
            // The contentVisible id is routed to setEnabled, and the stored Enabled value later
            // controls the visibility of the NestedScrollView, not the button's enabled state.
            setEnabled((Boolean) variable);
        }
        else if (BindingIds.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.contentVisible);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.description);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs while the views
        // are being updated marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Description = this.description;
        java.lang.String Label = this.label;
        android.view.View.OnClickListener ClickListener = this.clickListener;
        java.lang.Boolean Enabled = this.enabled;
        java.lang.Boolean Visible = this.visible;

        // Example: after only setLabel, dirtyFlags is 0x2, so only the 0x22 term is non-zero and
        // only the caption text is set, while 0x21, 0x24, 0x28 and 0x30 give 0. After
        // invalidateAll, dirtyFlags is 0x20 and every branch runs.
        long dirtyFlagsTerm1 = dirtyFlags & 0x21L;
        long dirtyFlagsTerm2 = dirtyFlags & 0x22L;
        long dirtyFlagsTerm3 = dirtyFlags & 0x28L;
        long dirtyFlagsTerm4 = dirtyFlags & 0x30L;

        if ((dirtyFlags & 0x24L) != 0) {
            this.button.setOnClickListener(ClickListener);
        }
        if (dirtyFlagsTerm1 != 0) {
            // The description value becomes the button's text.
            TextViewBindingAdapter.setText(this.button, Description);
        }
        if (dirtyFlagsTerm4 != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, Visible, null);
            // The value is forwarded to the stub's binding, as its visible variable, only when the
            // stub has already been inflated.
            if (this.stub.isInflated()) { this.stub.getBinding().setVariable(BindingIds.visible, Visible); }
        }
        if (dirtyFlagsTerm3 != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, Enabled, null);
        }
        if (dirtyFlagsTerm2 != 0) {
            TextViewBindingAdapter.setText(this.caption, Label);
        }
        // Runs the stub binding's pending work last, after it may have received a new visible
        // value above.
        if (this.stub.getBinding() != null) { ViewDataBinding.executeBindingsOn(this.stub.getBinding()); }
    }
}
