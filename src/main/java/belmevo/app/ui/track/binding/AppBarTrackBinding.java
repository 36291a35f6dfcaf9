/*
 * Abstract base for an app bar binding. It exposes the animation view and app bar layout given to
 * its constructor. It holds the title, subtitle, status and click listener values that subclasses
 * write through the abstract setters and read back through the getters.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarTrackBinding extends ViewDataBinding {
  protected String mSubtitle;

  protected String mTitle;

  protected String mStatus;

  /**
   * No getter returns the listener, so only subclasses read it.
   */
  protected android.view.View.OnClickListener mClickListener;

  public final LottieAnimationView animationView;

  public final AppBarLayout appBar;

  protected AppBarTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBar = appBar;
  }

  public abstract void setStatus(String status);

  public abstract void setClickListener(
      android.view.View.OnClickListener clickListener);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public String getStatus() {
    return mStatus;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public String getTitle() {
    return mTitle;
  }
}
