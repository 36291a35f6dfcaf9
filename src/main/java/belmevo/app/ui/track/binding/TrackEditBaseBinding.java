/*
 * Base for an edit-field binding. It exposes the edit text view and holds the protected values
 * subclasses bind to it: text, hint, trailing text, icon, input type, two click listeners and an
 * observable text source. It defines no setters or binding logic itself.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class TrackEditBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatEditText editText;

    protected TrackEditBaseBinding(Object component, View root, int localFieldCount
        ,AppCompatEditText editText
    ) {
        super(component, root, localFieldCount);
        this.editText = editText;
    }

    protected View.OnClickListener trailingClickListener;
    protected String text;
    protected View.OnClickListener clickListener;
    protected int inputType;
    protected Drawable icon;
    protected YQObservableString observableText;
    protected String hint;
    protected String trailingText;
}
