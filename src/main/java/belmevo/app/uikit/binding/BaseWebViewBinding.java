/*
 * Data-binding contract for a layout holding a YQWebView. It keeps the view as a final field and
 * declares abstract setters for title, subtitle, two flags and a click listener. Each setter is
 * backed by a protected field of the same name, which a concrete subclass assigns and then binds.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.activityandfragment.webview.YQWebView;

public abstract class BaseWebViewBinding extends ViewDataBinding {
    public final YQWebView webView;
    protected String title;

    public abstract void setTitle(String title);
    protected boolean flagOne;

    public abstract void setFlagOne(boolean flagOne);
    protected boolean flagTwo;

    public abstract void setFlagTwo(boolean flagTwo);
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);
    protected String subtitle;

    public abstract void setSubtitle(String subtitle);



    protected BaseWebViewBinding(Object bindingComponent, View root, int localFieldCount, YQWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
