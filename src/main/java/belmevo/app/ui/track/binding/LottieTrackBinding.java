/*
 * Abstract base for a binding that exposes a Lottie animation view and holds an enabled flag,
 * title and subtitle text and a click listener. Subclasses implement the setters that write these
 * fields. The getters return whatever was last stored: false for mEnabled and null for the other
 * fields until they are set.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTrackBinding extends ViewDataBinding {
  protected boolean mEnabled;

  protected String mTitleText;

  protected String mSubtitleText;

  protected android.view.View.OnClickListener mClickListener;

  public final LottieAnimationView animationView;

  protected LottieTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  public abstract void setTitleText(String titleText);

  public abstract void setEnabled(boolean enabled);

  public abstract void setClickListener(
      android.view.View.OnClickListener clickListener);

  public abstract void setSubtitleText(String subtitleText);

  public String getTitleText() {
    return mTitleText;
  }

  public boolean getEnabled() {
    return mEnabled;
  }

  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public String getSubtitleText() {
    return mSubtitleText;
  }
}
