/*
 * Declares the state of a binding that wraps a content LinearLayout and an included
 * BaseWebViewBinding. Protected fields hold a keyword, a hint, four flags and three listeners,
 * which a subclass such as PetalSearchBinding fills through its setters and pushes to the views
 * when it binds. Callers holding only this type can still reach the keyword, hint, search and
 * clear setters through the abstract methods.
 */
package belmevo.app.ui.cooperate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.BaseWebViewBinding;

public abstract class CooperateSearchBinding extends ViewDataBinding {

  protected String keyword;

  protected boolean loading;

  protected boolean enabled;

  protected View.OnClickListener webClickListener;

  protected String hint;

  protected boolean showClear;

  protected View.OnClickListener searchListener;

  protected boolean showSearch;

  protected View.OnClickListener clearListener;

  public final LinearLayout contentLayout;

  public final BaseWebViewBinding webViewBinding;

  protected CooperateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, BaseWebViewBinding webViewBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.webViewBinding = webViewBinding;
  }

  public boolean isEnabledFlag() {
    return showClear;
  }

  public boolean isLoadingFlag() {
    return showSearch;
  }

  public abstract void setKeywordText(String keyword);

  public abstract void setSearchListener(View.OnClickListener searchListener);

  public abstract void setClearListener(View.OnClickListener clearListener);

  public abstract void setHintText(String hint);
}
