/*
 * Abstract binding base holding a single protected title string for a subclass to set and bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTitleBinding extends ViewDataBinding {
  protected String title;

  protected TrackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
