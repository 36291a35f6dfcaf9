/*
 * Base binding that only holds a nullable text variable for a subclass to store and display. It
 * owns no views and passes its constructor arguments straight to ViewDataBinding.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {

    @Nullable
    protected String text;

    protected TextValueBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
