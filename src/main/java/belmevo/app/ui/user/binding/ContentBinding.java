/*
 * Abstract base for a content layout with an included toolbar binding. It holds a title, a
 * subtitle and a click listener, which subclasses store and bind through the declared setters.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    protected String subtitle;

    protected String title;

    protected View.OnClickListener clickListener;

    public final SetupPasswordBinding toolbar;

    protected ContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , SetupPasswordBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The included binding is fixed at construction.
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * The values last set, read back by the Kotlin screens that set them as properties.
     */
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
