/*
 * Base binding for a layout that includes one child layout. It keeps the child's binding together
 * with a nullable click listener and view model for a subclass to bind, and declares no setters of
 * its own.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.base.viewmodel.BaseViewModel;

public abstract class IncludeBinding extends ViewDataBinding {

    @NonNull
    public final ViewDataBinding includedBinding;

    @Nullable
    protected android.view.View.OnClickListener clickListener;
    @Nullable
    protected BaseViewModel viewModel;

    protected IncludeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ViewDataBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
    }
}
