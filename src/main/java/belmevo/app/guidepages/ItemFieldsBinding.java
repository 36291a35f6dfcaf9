/*
 * Holds the seven bound values shared by item-row bindings, which subclass setters write and
 * executeBindings reads. It also holds the label text view and icon image view, fixed once by the
 * subclass constructor.
 */
package belmevo.app.guidepages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFieldsBinding extends ViewDataBinding {
    protected String description;
    protected String title;
    protected boolean checked;
    protected java.lang.Boolean enabled;
    protected String subtitle;
    protected View.OnClickListener clickListener;
    protected java.lang.Boolean expanded;

    public final TextView label;
    public final ImageView icon;

    protected ItemFieldsBinding(Object component, View root, int fieldCount, TextView label, ImageView icon) {
        super(component, root, fieldCount);
        this.label = label;
        this.icon = icon;
    }
}
