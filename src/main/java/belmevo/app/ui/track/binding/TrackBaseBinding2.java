/*
 * Abstract binding base that adds nothing to ViewDataBinding beyond passing its constructor
 * arguments up.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackBaseBinding2 extends ViewDataBinding {
  protected TrackBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
