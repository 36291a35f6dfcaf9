/*
 * Abstract binding base with no variables or views of its own; its constructor only forwards the
 * component, the root view and the observable field count.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackBaseBinding extends ViewDataBinding {
    protected TrackBaseBinding(
            Object bindingComponent
            ,
            View root
            ,
            int fieldCount
    ) {
        super(bindingComponent, root, fieldCount);
    }
}
