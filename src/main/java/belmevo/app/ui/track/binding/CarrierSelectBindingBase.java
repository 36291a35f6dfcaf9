/*
 * Abstract base for a data binding whose one exposed view is an included child TrackCardBinding,
 * which the subclass constructor passes in and this class stores.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarrierSelectBindingBase extends ViewDataBinding {
  public final TrackCardBinding carrierSelect;

  protected CarrierSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TrackCardBinding carrierSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrierSelect = carrierSelect;
  }
}
