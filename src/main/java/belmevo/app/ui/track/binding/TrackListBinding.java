/*
 * Abstract binding around a RecyclerView that holds a title, a subtitle, an enabled flag and a
 * click listener for subclasses to bind. enabled is a boxed Boolean, so it can be null as well as
 * true or false.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected String subtitleText;

    protected Boolean enabled;

    protected String titleText;

    protected View.OnClickListener clickListener;


    protected TrackListBinding(
            Object bindingComponent
            ,
            View root
            ,
            int fieldCount
            ,
            RecyclerView recyclerView) {
        super(bindingComponent, root, fieldCount);


        this.recyclerView = recyclerView;
    }
}
