/*
 * Abstract base for the binding of the dialog_rate_us layout, exposing its text input, icon and
 * rating bar and holding a TrackItemModel item. The static inflate methods build the binding
 * through the library and cast it to this type; the subclass supplies setItem.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.carrier.website.feedback.model.TrackItemModel;
import belmevo.app.ui.track.TrackResourceIds;

public abstract class RatingInputBindingBase extends ViewDataBinding {
  protected TrackItemModel mItem;

  public final EditText inputField;

  public final ImageView iconView;

  public final RatingBar ratingBar;

  protected RatingInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ImageView iconView, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.iconView = iconView;
    this.ratingBar = ratingBar;
  }

  public abstract void setItem(TrackItemModel Item);

  public static RatingInputBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingInputBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws ClassCastException if the inflated layout's binding is not a subclass of
    // this type.
    return (RatingInputBindingBase) ViewDataBinding.inflateInternal(inflater, TrackResourceIds.dialog_rate_us, root, attachToRoot, bindingComponent);
  }
}
