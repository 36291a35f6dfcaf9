/*
 * Abstract base for the page_track_result layout binding, which exposes an included menu binding,
 * a pager and a header kept in a ViewStubProxy. The static inflate methods build it with no parent
 * and cast the result to this type.
 */
package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.ui.track.TrackResourceIds;

public abstract class TrackPagerBinding extends ViewDataBinding {
  public final TrackMenuBinding content;

  /**
   * A ViewStubProxy wraps a ViewStub, so the header view and its binding exist only after the stub
   * is inflated.
   */
  public final ViewStubProxy header;

  public final ViewPager pager;

  protected TrackPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      belmevo.app.ui.track.binding.TrackMenuBinding content, ViewStubProxy header, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.header = header;
    this.pager = pager;
  }

  public static TrackPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackPagerBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passing a null parent with attach set to false returns an unattached view tree that the
    // caller must add to a hierarchy.
    return (TrackPagerBinding) ViewDataBinding.inflateInternal(inflater, TrackResourceIds.page_track_result, null, false, bindingComponent);
  }
}
