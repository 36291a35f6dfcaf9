/*
 * Abstract binding for a layout that includes two other layouts. It exposes their bindings as a
 * header of type AppBarBinding and a footer of type TrackListBinding2, so callers can set their
 * variables directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackContainerBinding extends ViewDataBinding {
    public final AppBarBinding headerBinding;
    public final TrackListBinding2 footerBinding;

    protected TrackContainerBinding(
            Object bindingComponent
            ,
            View root
            ,
            int fieldCount
            ,
            AppBarBinding headerBinding, TrackListBinding2 footerBinding) {
        super(bindingComponent, root, fieldCount);


        this.headerBinding = headerBinding;

        this.footerBinding = footerBinding;
    }
}
