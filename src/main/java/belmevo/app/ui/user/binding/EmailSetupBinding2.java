/*
 * Binds a hint string onto a TextView and hosts an included edit layout as a child binding.
 * Whole-object changes reported on local field 0 by the child set bit 0x1, and every rebind pass
 * ends by running the child's own bindings. invalidateAll and hasPendingBindings both reach into
 * the child, so a full refresh or a pending check covers both levels.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;

public class EmailSetupBinding2 extends ContainerBinding {
    private static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIdMap;
    static {
        // The include sits inside view 0, the root, and the view_common_setup_email layout fills
        // slot 2 of the bindings array.
        includeBindings.setIncludes(0,
            new String[] {"view_common_setup_email"},
            new int[] {2},
            new int[] {LayoutIds.view_common_setup_email});
        viewIdMap = null;
    }
    /**
     * Dirty bits: 0x1 means the child changed, 0x2 the hint text, and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView hintView;

    public EmailSetupBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includeBindings, viewIdMap));
    }

    private EmailSetupBinding2(DataBindingComponent bindingComponent, View rootView,
            Object[] bindings) {
        super(bindingComponent, rootView, 1
               , (EditBindingBase)bindings[2]
            );
        // Links the child to this binding so that the child's rebind requests pass through this
        // one.
        setContainedBinding(this.editBinding);
        this.rootLayout = ( LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = ( TextView)bindings[1];
        this.hintView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, because otherwise a full refresh would leave its views
        // stale.
        editBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (editBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((EditBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(EditBindingBase object, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes.CODE_ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.CODE_HINT_TEXT == variableId) {

            // Routes CODE_HINT_TEXT to setText, which fills the hint view.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_HINT_TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // A child change alone (0x1) skips the hint, since 0x1 & 0x6 is 0, and only the child
        // rebinds below.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, text);
        }
        // Runs the child's pending bindings last on every pass, whatever bits were set.
        executeBindingsOn(editBinding);
    }

}
