/*
 * Abstract base that exposes an EditTextBinding as toolbarView, set once by the constructor; it
 * declares no variables of its own.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.EditTextBinding;

public abstract class ToolbarTrackBinding extends ViewDataBinding {
  public final EditTextBinding toolbarView;

  protected ToolbarTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBinding toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbarView;
  }
}
