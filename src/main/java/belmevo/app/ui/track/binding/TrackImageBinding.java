/*
 * Abstract base that exposes an ImageView and holds title, subtitle, date and status text plus
 * left and right click listeners. ImageTextTrackBinding declares the setters that write these
 * fields and reads all of them in executeBindings.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackImageBinding extends ViewDataBinding {
  protected String mTitleText;

  protected String mSubtitleText;

  protected String mDateText;

  protected String mStatusText;

  protected View.OnClickListener mLeftClickListener;

  protected View.OnClickListener mRightClickListener;

  public final ImageView imageView;

  protected TrackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
