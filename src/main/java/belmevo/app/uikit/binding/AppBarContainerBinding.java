/*
 * Abstract data-binding base for the app-bar-with-container layout. It exposes the included app
 * bar binding and the content FrameLayout as final fields, and inflates the layout through the
 * data binding library, which returns a concrete subclass.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.LayoutIds;

public abstract class AppBarContainerBinding extends ViewDataBinding {

    public final belmevo.app.uikit.binding.AppBarBinding appBar;
    public final android.widget.FrameLayout container;

    protected AppBarContainerBinding(Object bindingComponent, View root, int localFieldCount
        , belmevo.app.uikit.binding.AppBarBinding appBar
        , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
    }

    public static AppBarContainerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     @deprecated use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    public static AppBarContainerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates LayoutIds.appbar_container with no parent and without attaching it, so the
        // caller must add the returned binding's root to a view tree itself.
        return (AppBarContainerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.appbar_container, null, false, bindingComponent);
    }

}
