/*
 * Data-binding base exposing one TextView as the final label field and keeping the text that a
 * subclass's setter stores for its binding pass.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextViewBinding extends ViewDataBinding {
    public final TextView label;
    protected String text;



    protected BaseTextViewBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
