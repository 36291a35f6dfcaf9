/*
 * Binds a scrolling setup screen made of title, message and hint text, a recycler view and one
 * included email setup layout. Each setter stores its value, sets a bit in dirtyFlags and requests
 * a rebind. executeBindings snapshots and clears the bits and updates only the views whose inputs
 * changed. The selectable flag picks the message text color, and the enabled flag drives what is
 * passed to setVisible for the title and the recycler view. The included binding is invalidated,
 * polled and executed together with this one.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.UserCodes;

public class EmailSetupBinding extends ListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots. The include sits inside the linear layout at index 1, and
        // its binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"view_common_setup_email"}, new int[] {6}, new int[] {LayoutIds.view_common_setup_email});
        sViewsWithIds = null;
    }
    private final NestedScrollView scrollView;
    private final LinearLayout container2;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView hintView;
    /**
     * Bit meanings: 0x1 is included binding changed, 0x2 is subtitle, 0x4 is title, 0x8 is hint,
     * 0x10 is selectable, 0x20 is enabled and 0x40 is full invalidation.
     */
    private long dirtyFlags = -1;

    public EmailSetupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmailSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observed local field. Slot 6, the included binding, and slot 4, the recycler
        // view, go to the superclass fields.
        super(bindingComponent, root, 1
            , (EditBindingBase) bindings[6]
            , (RecyclerView) bindings[4]
            );
        this.setContainedBinding(this.container);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container2 = (LinearLayout) bindings[1];
        this.container2.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        this.hintView = (TextView) bindings[5];
        this.hintView.setTag(null);
        // The recycler view was stored by the superclass, so only its tag is cleared here.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        // A full invalidation also resets the included email layout, so it redraws as well.
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout keeps this binding reporting pending bindings.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((EditBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(EditBindingBase ViewModel, int fieldId) {
        // Only the catch-all id counts as a change of the included binding; other ids return
        // false.
        if (fieldId == UserCodes._all) {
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
        if (UserCodes.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (UserCodes.title == variableId) {
            setTitle((String) variable);
        }
        else if (UserCodes.hint == variableId) {
            setHint((String) variable);
        }
        else if (UserCodes.selectable == variableId) {
            // selectable and enabled are unboxed from Boolean, so passing null for either throws
            // NullPointerException; unknown ids return false.
            setSelectable((Boolean) variable);
        }
        else if (UserCodes.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(UserCodes.selectable);
        super.requestRebind();
    }
    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.hint);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(UserCodes.enabled);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so setters racing with this pass raise bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        int subtitleViewColorSelected = 0;
        java.lang.String title = this.title;
        java.lang.String hint = this.hint;
        boolean selectable = this.selectable;
        boolean enabled = this.enabled;
        boolean enabledGone = false;

        // 0x50 is selectable or full invalidation. The 0x100 and 0x80 bits only record, in the
        // local copy, which color branch was taken.
        if (((dirtyFlags & 0x50L) != 0)) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (selectable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // Resolves the color against the message view's resources. For example,
                    // selectable true gives ColorIds.textSelectable and false gives
                    // ColorIds.textUnselectable.
                    subtitleViewColorSelected = getColorFromResource(messageView, selectable ? ColorIds.textSelectable : ColorIds.textUnselectable);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    // setVisible receives the negated enabled flag; for example, enabled false
                    // passes true for both the title view and the recycler view.
                    enabledGone = !enabled;
        }

        // 0x44 means title changed or full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                ViewBindingAdapters.setVisible(this.titleView, null, enabledGone);
                ViewBindingAdapters.setVisible(this.recyclerView, null, enabledGone);
        }
        // The subtitle value is shown in the message view, under 0x42.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, subtitle);
        }
        // The color computed above is applied under the same 0x50 mask that computed it, so it is
        // never stale.
        if ((dirtyFlags & 0x50L) != 0) {

                this.messageView.setTextColor(subtitleViewColorSelected);
        }
        // 0x48 means hint changed or full invalidation.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.hintView, hint);
        }

        // Runs the included email layout's bindings after this binding's own views are set.
        executeBindingsOn(container);
    }
}
