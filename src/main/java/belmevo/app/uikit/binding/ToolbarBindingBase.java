/*
 * Declares a toolbar layout binding: the Toolbar as a final field, plus protected fields for a
 * navigation listener, title, content description and logo. Only the navigation listener and title
 * have abstract setters here. Logo and content description setters are defined by subclasses such
 * as ToolbarAltBindingImpl.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public final Toolbar toolbar;

    protected View.OnClickListener navigationClickListener;

    public abstract void setNavigationOnClickListener(View.OnClickListener clickListener);

    protected String title;

    public abstract void setTitle(String value);
    protected String contentDescription;

    protected Drawable logo;
}
