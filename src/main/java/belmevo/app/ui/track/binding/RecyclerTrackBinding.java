/*
 * Abstract base that exposes a RecyclerView and a loading flag. Subclasses implement setLoading to
 * store the flag; isLoading returns it, and it is false until set.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTrackBinding extends ViewDataBinding {
  protected boolean mLoading;

  public final RecyclerView recyclerView;

  protected RecyclerTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return mLoading;
  }
}
