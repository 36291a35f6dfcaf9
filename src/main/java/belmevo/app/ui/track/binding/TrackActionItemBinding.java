/*
 * Abstract binding base that keeps a title, a subtitle, an Integer visibility and a click listener
 * as protected fields for a subclass to fill.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackActionItemBinding extends ViewDataBinding {
  protected String title;

  protected String subtitle;

  protected Integer visibility;

  protected View.OnClickListener clickListener;

  protected TrackActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
