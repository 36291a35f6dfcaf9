/*
 * Base holding a title and a text string for subclasses; TrackInfoBinding2 stores its two texts
 * here.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTextBaseBinding extends ViewDataBinding {
    protected String title;
    protected String text;


    protected TrackTextBaseBinding(Object component, View root, int localFieldCount
) {
        super(component, root, localFieldCount);
    }
}
