/*
 * Abstract binding base holding a single protected hint string for a subclass to set and bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackHintBinding extends ViewDataBinding {
  protected String hint;

  protected TrackHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
