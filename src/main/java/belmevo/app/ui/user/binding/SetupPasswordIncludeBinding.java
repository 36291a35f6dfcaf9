/*
 * Binds a screen that wraps the set-password layout as an included child binding, alongside a
 * label, a title and a subtitle text view. sIncludes tells mapBindings to bind
 * view_common_setup_password inside the view at index 2 and to put its binding at index 5, which
 * goes to ContentBinding. Setters store values in inherited fields, mark their bits and request a
 * rebind. invalidateAll and hasPendingBindings also reach into toolbar, and executeBindings
 * finishes by running toolbar's own bindings, so parent and child refresh in one pass.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class SetupPasswordIncludeBinding extends ContentBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots in total; the include occupies slot 5.
        sIncludes = new IncludedLayouts(6);
        // The include sits inside the view at index 2, the action container; its binding goes to
        // slot 5 and uses LayoutIds.view_common_setup_password.
        sIncludes.setIncludes(2
                , new String[] {"view_common_setup_password"}
                , new int[] {5}
                , new int[] {LayoutIds.view_common_setup_password});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView labelText;
    private final TextView subtitleText;
    private final LinearLayout actionContainer;
    private final TextView titleText;

    // 1. if bit value is 0, represent not dirty.
    // 2. if bit value is 1, represent dirty.
    private long mDirtyFlags = -1L;

    public SetupPasswordIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SetupPasswordIncludeBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field, index 0, which onFieldChange routes to onPasswordChanged.
        super(bindingComponent, root, 1
                , (SetupPasswordBinding) bindings[5]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.actionContainer = (LinearLayout) bindings[2];
        this.actionContainer.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);

        // Makes toolbar a contained binding, so its rebind requests are passed up and handled by
        // this binding's pass.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onPasswordChanged(SetupPasswordBinding toolbar, int fieldId) {
        // Only a whole-object change notification marks bit 1 and returns true to request a
        // rebind.
        if (fieldId == UserCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // A pending change in the child counts as pending here, because this binding's
        // executeBindings is what runs the child's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all bit; toolbar is invalidated too, so the included views are rebound
            // in the same pass.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onPasswordChanged((SetupPasswordBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (UserCodes.message == variableId) {
            // UserCodes.message is routed to setTitle and UserCodes.text to setSubtitle.
            setTitle((String) variable);
        } else if (UserCodes.text == variableId) {
            setSubtitle((String) variable);
        } else if (UserCodes.iconClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.message);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(UserCodes.iconClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(UserCodes.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags  = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 16) != 0) {
            // A fixed string is passed to the project's setFontText adapter, on full passes only.
            TextViewBindingAdapters.setFontText(this.labelText, "f601");
        }
        if ((dirtyFlags & 24) != 0) {
            // 24 is listener bit 8 or all bit 16.
            this.labelText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 20) != 0) {
            // subtitle goes to titleText (mask 20, bit 4), and title goes to subtitleText (mask
            // 18, bit 2).
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        // Runs the included binding's pending work after this binding's own views; without this
        // call the child's views would not be updated.
        executeBindingsOn(this.toolbar);
    }

}
