/*
 * Abstract binding for a list section built around a RecyclerView, holding a title, subtitle,
 * expanded flag and click handler, with an abstract setter for each that a subclass must
 * implement.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackListBinding7 extends ViewDataBinding {

  // views
  public final RecyclerView recyclerView;

  // variables
  protected String title;
  /**
   * A primitive field, so it reads false until set, while the other values start as null.
   */
  protected boolean expanded;
  protected String subtitle;
  protected View.OnClickListener clickHandler;

  protected TrackListBinding7(Object bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount
        );
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(String title);

  public abstract void setExpanded(boolean expanded);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setSubtitle(String subtitle);

}
