/*
 * Abstract binding for a message-body layout. It exposes eight views, among them a button, date
 * and sender texts, a content view, an idle container and a web view, plus one bindable
 * MessageBodyItem view model that subclasses apply to those views.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.msg.item.MessageBodyItem;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton bodyButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout idleContainer;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final YQWebView webView;
    // variables
    @Bindable
    protected MessageBodyItem viewModel;

    /**
     * Only stores the given views. The subclass constructor chooses which inflated view fills each
     * parameter, and it maps slots in a different order than this parameter list.
     */
    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton bodyButton, ImageView imageView, TextView dateText
            , RelativeLayout contentView, ImageView iconView, LinearLayout idleContainer
            , TextView senderText, YQWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.bodyButton = bodyButton;
        this.imageView = imageView;
        this.dateText = dateText;
        this.contentView = contentView;
        this.iconView = iconView;
        this.idleContainer = idleContainer;
        this.senderText = senderText;
        this.webView = webView;
    }
}
