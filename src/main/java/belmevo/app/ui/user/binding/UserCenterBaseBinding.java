/*
 * Abstract base for a user-center content binding. It keeps two flags, expanded and visible, and
 * final references to an avatar image and three nested bindings: info, track number and level. A
 * subclass passes these in from its view mapping and drives them through the two abstract setters.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class UserCenterBaseBinding extends ViewDataBinding {
    protected boolean expanded;
    protected boolean visible;
    public final UserFlowBinding infoBinding;
    public final ImageView avatarView;
    public final ActionItemBinding trackNumBinding;
    public final AbstractProgressBinding levelBinding;

    protected UserCenterBaseBinding(final Object bindingComponent, View root, int localFieldCount
        , UserFlowBinding infoBinding, ImageView avatarView, ActionItemBinding trackNumBinding, AbstractProgressBinding levelBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.infoBinding = infoBinding;
        this.avatarView = avatarView;
        this.trackNumBinding = trackNumBinding;
        this.levelBinding = levelBinding;
    }

    /**
     * UserCenterContentBinding implements this and the setter below the same way: store the flag,
     * set a dirty bit, notify observers and request a rebind.
     */
    public abstract void setVisible(boolean visible);

    public abstract void setExpanded(boolean expanded);

}
