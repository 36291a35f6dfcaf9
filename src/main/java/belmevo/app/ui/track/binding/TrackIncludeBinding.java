/*
 * Abstract binding for a layout with one included layout, whose TrackCardBinding is kept in the
 * public final field toolbarBinding so callers can reach it.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackIncludeBinding extends ViewDataBinding {
    public final TrackCardBinding toolbarBinding;

    protected TrackIncludeBinding(
            Object bindingComponent
            ,
            View root
            ,
            int fieldCount
            ,
            TrackCardBinding toolbarBinding) {
        super(bindingComponent, root, fieldCount);


        this.toolbarBinding = toolbarBinding;
    }
}
