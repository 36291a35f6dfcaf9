package belmevo.app.guidepages;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;
import belmevo.app.ui.splash.GuidePageIndicator;

/* 用于传递model到view中 */
public abstract class GuidePagesBinding extends ViewDataBinding {
  public final TextView textView;
  public final GuidePageIndicator indicator;
  public final ViewPager pager;
  protected String title;
  protected View.OnClickListener listener;

  /**
   * The views are looked up once at inflate time and held for the life of the binding.
   */
  protected GuidePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, GuidePageIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.indicator = indicator;
    this.pager = pager;
  }

  public abstract void setTitle(String title);

  public abstract void setListener(View.OnClickListener listener);

  /**
   * The values last set, read back by the Kotlin screens that set them as properties.
   */
  public String getTitle() {
    return title;
  }

  public View.OnClickListener getListener() {
    return listener;
  }

  public static GuidePagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent to the layout Binding classes
   * during the inflation process. The reason it is an Object is to avoid a dependency of
   * the ViewDataBinding class on any specific DataBindingComponent implementation.
   *
   * Ordinarily, a user of this library should never call this method directly.
   *
   * @param inflater a LayoutInflater used to inflate the layout
   * @param component The DataBindingComponent.
   * @return an instance of the Binding class for the layout
   * @deprecated use {@link androidx.databinding.DataBindingUtil}
   */
  @Deprecated
  public static GuidePagesBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return (GuidePagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide_pages, null, false, component);
  }
}
