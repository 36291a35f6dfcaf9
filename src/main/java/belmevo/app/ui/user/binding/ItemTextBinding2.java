/*
 * Base binding holding one String for the concrete binding to write into a single TextView.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding2 extends ViewDataBinding {
    protected String text;

    protected ItemTextBinding2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
