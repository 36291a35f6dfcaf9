/*
 * Holds the two child bindings in public final fields that the constructor sets once. It also
 * holds seven protected values (visible, title, enabled, checked, click listener, selected and
 * subtitle) that subclasses store and route into those children.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.BaseWebViewBinding;

public abstract class WebViewWithBottomBarBindingBase extends ViewDataBinding {
    public final ItemActionsBinding bottomBar;
    protected boolean visible;
    protected java.lang.String title;
    protected boolean enabled;
    protected boolean checked;
    protected View.OnClickListener clickListener;
    protected boolean selected;
    protected java.lang.String subtitle;
    public final BaseWebViewBinding webViewGroup;

    protected WebViewWithBottomBarBindingBase(Object bindingComponent, View root, int localFieldCount
        , ItemActionsBinding bottomBar
        , BaseWebViewBinding webViewGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.webViewGroup = webViewGroup;
    }
}
