/*
 * Abstract binding that exposes a Toolbar and holds the title string a subclass writes into it
 * through setTitle.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class UserCenterTitleBaseBinding extends ViewDataBinding {
    /**
     * Null until setTitle has been called.
     */
    protected String title;
    public final Toolbar toolbar;

    protected UserCenterTitleBaseBinding(final Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);

}
