/*
 * Abstract base for a binding around a single Toolbar, holding a navigation title, a menu title, a
 * navigation click listener and an icon. Only the navigation listener and the menu title have
 * abstract setters here; navTitle and icon have no setter declared in this class.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    protected String navTitle;
    @NonNull
    public final Toolbar toolbar;
    protected String menuTitle;
    protected android.view.View.OnClickListener navClickListener;
    protected Drawable icon;

    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setNavClickListener(@Nullable android.view.View.OnClickListener navClickListener);

    public abstract void setMenuTitle(@Nullable String menuTitle);
}
