/*
 * Base for a binding whose layout has a RecyclerView, exposing it as the final list field and
 * holding a loading flag for subclasses to bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackListBaseBinding extends ViewDataBinding {
    public final RecyclerView list;

    protected TrackListBaseBinding(Object component, View root, int localFieldCount
        ,RecyclerView list
    ) {
        super(component, root, localFieldCount);
        this.list = list;
    }


    protected boolean loading;

}
