/*
 * Holds the six state values of a status row, with abstract setters that the subclass implements
 * by storing the value and marking its dirty bit. The Boolean getters return the stored objects,
 * which are null until the matching setter has run.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackStatusBindingBase extends ViewDataBinding {
  protected String mPrimaryText;

  protected Integer mTextColor;

  protected Boolean mCollapsed;

  protected String mSecondaryText;

  protected Boolean mEmphasized;

  protected Boolean mHiddenDivider;

  protected TrackStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPrimaryText(String PrimaryText);

  public abstract void setTextColor(Integer TextColor);

  public abstract void setCollapsed(Boolean Collapsed);

  public abstract void setSecondaryText(String SecondaryText);

  public abstract void setEmphasized(Boolean Emphasized);

  public abstract void setHiddenDivider(Boolean HiddenDivider);

  /**
   * Returns the boxed value, so a caller must check for null before unboxing it.
   */
  public Boolean isCollapsed() {
    return mCollapsed;
  }

  public Boolean isEmphasized() {
    return mEmphasized;
  }

  public Boolean isHiddenDivider() {
    return mHiddenDivider;
  }
}
