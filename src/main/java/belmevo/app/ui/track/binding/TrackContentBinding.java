/*
 * Abstract binding that exposes two included child bindings, a progress-bar binding named
 * titleBinding and a card binding named actionsBinding, both supplied by a subclass constructor.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackContentBinding extends ViewDataBinding {

  // views
  public final TrackCardBinding2 actionsBinding;

  public final ProgressBarBinding titleBinding;

  protected TrackContentBinding(Object bindingComponent, View root, int localFieldCount
      , ProgressBarBinding titleBinding, TrackCardBinding2 actionsBinding) {
    super(bindingComponent, root, localFieldCount
        );
    this.titleBinding = titleBinding;
    this.actionsBinding = actionsBinding;
  }

}
