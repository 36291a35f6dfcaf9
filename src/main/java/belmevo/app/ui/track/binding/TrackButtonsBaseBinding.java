/*
 * Abstract parent for a two-button binding that holds each button's text and click listener for a
 * subclass to bind; the constructor only forwards to ViewDataBinding.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackButtonsBaseBinding extends ViewDataBinding {
  protected String primaryText;
  protected String secondaryText;

  protected View.OnClickListener primaryClickListener;
  protected View.OnClickListener secondaryClickListener;

  protected TrackButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount
    );
  }
}
