/*
 * Abstract binding for a container layout. It exposes one nested edit binding and a bindable text
 * value, and its static inflate methods build the concrete subclass from the layout id
 * LayoutIds.CONTAINER.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final EditBindingBase editBinding;
    // variables
    @Bindable
    protected String text;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount
            , EditBindingBase editBinding) {
        super(bindingComponent, root, localFieldCount);
        this.editBinding = editBinding;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, so the result gets whatever component was set
        // globally through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself. The cast holds only if that layout id maps to a
        // ContainerBinding subclass.
        return (ContainerBinding) inflateInternal(inflater, LayoutIds.CONTAINER, null, false, bindingComponent);
    }

    public abstract void setText(@Nullable String Text);
}
