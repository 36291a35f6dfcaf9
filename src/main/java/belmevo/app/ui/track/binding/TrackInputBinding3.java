/*
 * Abstract base for an edit page binding. It holds three included input bindings and a scroll view
 * as public final fields set once in the constructor. It also keeps protected fields for a click
 * listener, an observable string and two strings for a subclass to fill.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class TrackInputBinding3 extends ViewDataBinding {
  public final OutlinedInputBinding inputLayout;

  public final OutlinedInputBinding2 clickLayout;

  public final NestedScrollView scrollView;

  public final OutlinedInputBinding2 actionLayout;

  protected View.OnClickListener clickListener;

  protected YQObservableString textObservable;

  protected String subtitle;

  protected String title;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields by it.
   * The four views are then stored unchanged.
   */
  protected TrackInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      OutlinedInputBinding inputLayout, OutlinedInputBinding2 clickLayout,
      NestedScrollView scrollView, OutlinedInputBinding2 actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.clickLayout = clickLayout;
    this.scrollView = scrollView;
    this.actionLayout = actionLayout;
  }
}
