/*
 * Abstract data binding for a layout with two YQEditText inputs and a ViewStubProxy. It holds
 * bindable texts, two observable strings and one click listener. The static inflate methods
 * inflate LayoutIds.edit_form and cast the result to this type, and ActionBindingBase nests an
 * instance as its formLayout.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

/**
 * 具备两个输入框的布局
 */
public abstract class EditBindingBase extends ViewDataBinding {

    @NonNull
    public final YQEditText firstInput;
    @NonNull
    public final YQEditText secondInput;
    /**
     * Proxy for a stubbed part of the form; its binding stays null until the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy stub;
    @Bindable
    protected String firstText;
    @Bindable
    protected YQObservableString firstObservable;
    @Bindable
    protected String secondText;
    @Bindable
    protected YQObservableString secondObservable;
    @Bindable
    protected String thirdText;
    @Bindable
    protected OnClickListener clickListener;

    protected EditBindingBase(final Object bindingComponent, final View root, final int bindingLocalFieldCount, final YQEditText firstInput, final YQEditText secondInput, final ViewStubProxy stub) {
        super(bindingComponent, root, bindingLocalFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.stub = stub;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which is null when none has been
     * set.
     */
    public static EditBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditBindingBase inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself. The cast holds only if edit_form produces a binding of this type.
        return (EditBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.edit_form, null, false, component);
    }

    public abstract void setFirstText(@Nullable String text);

    public abstract void setFirstObservable(@Nullable YQObservableString obObservable);

    public abstract void setSecondText(@Nullable String text);

    public abstract void setSecondObservable(@Nullable YQObservableString obObservable);

    public abstract void setThirdText(@Nullable String text);

    public abstract void setClickListener(@Nullable OnClickListener clickListener);

}
