/*
 * Abstract holder for a button layout's binding, with no logic of its own. A subclass constructor
 * passes in the four views, which stay fixed for the binding's life. The protected fields hold the
 * visibility, caption, button text and click listener; the abstract setters fill them, and a
 * subclass later pushes them onto the views.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView captionView;
    protected Boolean visible;
    protected String caption;
    protected String buttonText;
    protected View.OnClickListener clickListener;

    public abstract void setCaption(String Caption);
    public abstract void setVisible(Boolean Visible);
    public abstract void setButtonText(String ButtonText);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
        protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton button
            , android.widget.ImageView iconView
            , android.widget.LinearLayout container
            , android.widget.TextView captionView
            ) {
        // The base ViewDataBinding is set up first; _localFieldCount is the number of observable
        // fields the subclass will register, and ButtonViewBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconView = iconView;
        this.container = container;
        this.captionView = captionView;
    }
}
