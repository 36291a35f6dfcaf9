/*
 * Abstract binding for the page_track_preview layout that exposes its included toolbar and
 * list-page bindings and offers static inflate methods that build the binding for that layout.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackResourceIds;

public abstract class TrackFragmentBinding2 extends ViewDataBinding {

  // views
  public final ListPageBinding fabBinding;

  public final AppBarTrackBinding toolbarBinding;

  protected TrackFragmentBinding2(Object bindingComponent, View root, int localFieldCount
      , AppBarTrackBinding toolbarBinding, ListPageBinding fabBinding) {
    super(bindingComponent, root, localFieldCount
        );
    this.toolbarBinding = toolbarBinding;
    this.fabBinding = fabBinding;
  }

  /**
   * Uses whatever DataBindingUtil currently holds as the default binding component.
   */
  public static TrackFragmentBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackFragmentBinding2 inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself;
    // the cast requires that layout to be bound to this class.
    return (TrackFragmentBinding2)ViewDataBinding.inflateInternal(inflater, TrackResourceIds.page_track_preview,
                null, false, bindingComponent);
  }

}
