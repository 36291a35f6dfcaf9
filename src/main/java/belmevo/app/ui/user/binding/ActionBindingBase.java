/*
 * Abstract data binding for an action form that nests two other bindings, a FlowListBinding and an
 * EditBindingBase, plus a ViewStubProxy. It holds bindable texts, a hint and two click listeners;
 * subclasses implement the setters, and the getters return the stored fields unchanged.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActionBindingBase extends ViewDataBinding {

    @NonNull
    public final FlowListBinding inputLayout;
    /**
     * Nested binding of the two-input form layout, so callers reach both inputs through this
     * object.
     */
    @NonNull
    public final EditBindingBase formLayout;
    /**
     * Its layout is inflated only when the proxy is asked to inflate it; before that its binding
     * is null.
     */
    @NonNull
    public final ViewStubProxy stub;
    @Bindable
    protected OnClickListener firstClickListener;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected OnClickListener secondClickListener;
    @Bindable
    protected CharSequence hint;

    protected ActionBindingBase(final Object bindingComponent, final View root, final int bindingLocalFieldCount,
                                final FlowListBinding inputLayout, final EditBindingBase formLayout, final ViewStubProxy stub) {
        super(bindingComponent, root, bindingLocalFieldCount);
        this.inputLayout = inputLayout;
        this.formLayout = formLayout;
        this.stub = stub;
    }

    public abstract void setFirstClickListener(@Nullable OnClickListener clickListener);

    public abstract void setSecondClickListener(@Nullable OnClickListener clickListener);

    public abstract void setHint(@Nullable CharSequence hint);

    public abstract void setFirstText(@Nullable String text);

    public abstract void setSecondText(@Nullable String text);

    /**
     * The values last set, read back by the Kotlin screens that set them as properties.
     */
    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    /**
     * Typed as CharSequence, so a styled hint is returned as it was stored, without conversion to
     * String.
     */
    public CharSequence getHint() {
        return hint;
    }
}
