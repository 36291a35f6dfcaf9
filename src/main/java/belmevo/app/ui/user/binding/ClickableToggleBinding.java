/*
 * Abstract base for a two-sided toggle row. It declares setters for a left and a right click
 * listener and holds those listeners plus the checked and selected flags as protected state. A
 * subclass writes this state in its setters and reads it when it rebinds its views. Both booleans
 * start as false until a setter runs.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableToggleBinding extends ViewDataBinding {
    

    protected ClickableToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRightClickListener(@Nullable android.view.View.OnClickListener RightClickListenerValue);

    @Nullable
    protected android.view.View.OnClickListener mRightClickListener;
    public abstract void setLeftClickListener(@Nullable android.view.View.OnClickListener LeftClickListenerValue);

    @Nullable
    protected android.view.View.OnClickListener mLeftClickListener;

    protected boolean mChecked;

    protected boolean mSelected;
}
