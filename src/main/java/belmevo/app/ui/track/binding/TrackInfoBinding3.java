/*
 * Abstract binding for an info row with icon, title, divider and subtitle views and seven bindable
 * values. The four view references are fixed at construction and exposed as public final fields.
 * Subclasses must implement a setter for each value, while the getters here return whatever the
 * fields currently hold.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackInfoBinding3 extends ViewDataBinding {
  protected String title;
  protected String subtitle;
  protected Drawable icon;
  protected String badge;
  protected Drawable badgeIcon;
  protected Boolean selected;
  protected View.OnClickListener clickHandler;
  public final ImageView iconView;
  public final TextView titleView;
  public final View dividerView;
  public final TextView subtitleView;

  protected TrackInfoBinding3(Object bindingComponent, View root, int localFieldCount
      , ImageView iconView, TextView titleView, View dividerView, TextView subtitleView) {
    super(bindingComponent, root, localFieldCount
    );
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);

  public abstract void setSubtitle(String subtitle);

  public abstract void setSelected(Boolean selected);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setBadgeIcon(Drawable badgeIcon);

  public abstract void setBadge(String badge);

  public String getTitle() {
    return title;
  }

  public Drawable getIcon() {
    return icon;
  }

  public String getSubtitle() {
    return subtitle;
  }

  /**
   * A boxed Boolean, so it returns null until a value has been stored.
   */
  public Boolean getSelected() {
    return selected;
  }

  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public Drawable getBadgeIcon() {
    return badgeIcon;
  }

  public String getBadge() {
    return badge;
  }
}
