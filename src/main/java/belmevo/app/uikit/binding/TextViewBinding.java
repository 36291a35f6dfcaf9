/*
 * Declares a layout with one TextView, kept in a final field set by the subclass constructor, plus
 * a protected text field that has no setter here.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    protected TextViewBinding(Object component, View view, int fieldId, TextView textView) {
        super(component, view, fieldId);
        this.textView = textView;
    }

    public final TextView textView;

    protected String text;

}
