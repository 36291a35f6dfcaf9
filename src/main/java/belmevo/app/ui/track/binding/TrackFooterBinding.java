/*
 * Abstract footer binding that only holds a label and a click handler for a subclass to bind; the
 * constructor forwards to ViewDataBinding.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackFooterBinding extends ViewDataBinding {
  protected String label;
  protected View.OnClickListener clickHandler;

  protected TrackFooterBinding(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount
    );
  }

}
