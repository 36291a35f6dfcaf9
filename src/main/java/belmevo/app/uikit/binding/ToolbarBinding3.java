/*
 * Abstract base for a toolbar binding. It holds the AppBarLayout and Toolbar, set once by the
 * constructor, and the title and navigation listener that subclass setters store before applying
 * them to the toolbar.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    protected String title;
    protected android.view.View.OnClickListener navigationClickListener;

    public abstract void setNavigationClickListener(android.view.View.OnClickListener navigationClickListener);
    public abstract void setTitle(String title);
        protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , androidx.appcompat.widget.Toolbar toolbar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
