/*
 * Abstract base for a binding that exposes a RecyclerView and holds header text, empty-state text
 * and an item click listener. Only the header text has a setter declared here.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  protected String mHeaderText;

  protected String mEmptyText;

  protected View.OnClickListener mItemClickListener;

  public final RecyclerView recyclerView;

  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHeaderText(String HeaderText);
}
