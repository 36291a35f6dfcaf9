/*
 * Abstract header binding that holds a click handler, title, subtitle and icon, and declares an
 * abstract setter for each that a concrete subclass must implement.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackHeaderBinding2 extends ViewDataBinding {
  protected View.OnClickListener clickHandler;
  protected String title;
  protected String subtitle;
  protected Drawable icon;

  protected TrackHeaderBinding2(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount
    );
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);

  public abstract void setSubtitle(String subtitle);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

}
