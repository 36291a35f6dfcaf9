/*
 * Abstract binding base that exposes five views of a search layout as public final fields, stored
 * once by the constructor.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TrackSearchBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextInputLayout textInputLayout;

  public final TextView hintText;

  public final AppCompatTextView actionText;

  protected TrackSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextInputLayout textInputLayout, TextView hintText,
      AppCompatTextView actionText) {
    // Passes the local field count up, then stores each view as given. The subclass decides which
    // binding slot fills each parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.textInputLayout = textInputLayout;
    this.hintText = hintText;
    this.actionText = actionText;
  }
}
