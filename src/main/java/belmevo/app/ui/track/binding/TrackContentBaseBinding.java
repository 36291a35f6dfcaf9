/*
 * Base for bindings whose layout includes a content layout, exposing that included
 * TrackContentBinding as a final field set once at construction.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackContentBaseBinding extends ViewDataBinding {
    public final TrackContentBinding content;

    protected TrackContentBaseBinding(Object component, View root, int localFieldCount
        ,TrackContentBinding content
    ) {
        super(component, root, localFieldCount);
        this.content = content;
    }
}
