/*
 * Declares a binding that holds an image view, a RecyclerView and two text views, along with
 * protected fields for the values shown in them. Subclasses must implement every setter and are
 * expected to store into those fields. getPosition and getTitleText read the fields directly, so
 * they return 0 and null until a subclass setter has stored a value.
 */
package belmevo.app.ui.cooperate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardBinding extends ViewDataBinding {

  public final ImageView imageView;

  protected String titleText;

  protected int position;

  public final RecyclerView recyclerView;

  protected String subtitleText;

  public final TextView titleView;

  public final TextView subtitleView;

  protected String iconText;

  protected View.OnClickListener clickListener;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitleText(String titleText);

  public String getTitleText() {
    return titleText;
  }

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setIconText(String iconText);
}
