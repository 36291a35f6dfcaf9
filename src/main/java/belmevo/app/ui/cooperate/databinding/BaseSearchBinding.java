/*
 * Abstract data-binding base holding a keyword and a click listener, which subclasses such as
 * PetalAssociateBinding set and push to their views.
 */
package belmevo.app.ui.cooperate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {

  protected String keyword;

  protected View.OnClickListener clickListener;

  protected BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
