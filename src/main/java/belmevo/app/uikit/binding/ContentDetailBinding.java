/*
 * Declares the abstract data-binding holder for the content_detail layout. It keeps final
 * references to six child views, protected slots for the bound values, and abstract setters that a
 * concrete subclass implements to store a value and schedule a rebind. The static inflate methods
 * build an instance by passing the layout id to ViewDataBinding.inflateInternal. After that,
 * callers set values through the setters and read editableText and leadingSize back through the
 * two getters.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.uikit.LayoutIds;

public abstract class ContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final TextView endIconView;

  @NonNull
  public final MaterialTextView bodyTextView;

  @NonNull
  public final LinearLayout container;

  protected String bodyText;

  protected String hint;

  /**
   * Two-way bound: the implementation's text watcher on editText writes typed text back through
   * setEditableText, so getEditableText reflects user input once the watcher has fired.
   */
  protected String editableText;

  /**
   * The implementation uses this only for the end icon's visibility. It passes the negation of
   * (leadingSize > 0 && leadingSize < Integer.MAX_VALUE) to the visibility adapter.
   */
  protected int leadingSize;

  protected String helperText;

  protected View.OnClickListener secondaryClickListener;

  protected View.OnClickListener frameClickListener;

  /**
   * When false, the implementation gives editText and container primaryClickListener as their
   * click listener. When true, both get null.
   */
  protected boolean focusable;

  protected Drawable leadingImage;

  /**
   * No abstract setter is declared for this slot. The implementation adds setIconIndex and uses
   * the value as the leading icon's width and height.
   */
  protected int iconIndex;

  protected View.OnClickListener primaryClickListener;

  /**
   * Stores the six view references. _localFieldCount is the number of observable slots the
   * ViewDataBinding base tracks for this binding.
   */
  protected ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, ImageView leadingIcon, TextView helperTextView,
      TextView endIconView, MaterialTextView bodyTextView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.leadingIcon = leadingIcon;
    this.helperTextView = helperTextView;
    this.endIconView = endIconView;
    this.bodyTextView = bodyTextView;
    this.container = container;
  }

  public abstract void setHelperText(@Nullable String helperText);

  public abstract void setFocusable(boolean focusable);

  public abstract void setEditableText(@Nullable String editableText);

  public abstract void setHint(@Nullable String hint);

  public abstract void setLeadingImage(@Nullable Drawable leadingImage);

  public abstract void setLeadingSize(int leadingSize);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  public abstract void setFrameClickListener(@Nullable View.OnClickListener frameClickListener);

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setBodyText(@Nullable String bodyText);

  /**
   * Uses the process-wide default binding component from DataBindingUtil, then defers to the
   * four-argument overload.
   */
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.content_detail under root and returns the binding bound
    // to it.
    return ViewDataBinding.<ContentDetailBinding>inflateInternal(inflater, LayoutIds.content_detail, root, attachToRoot, component);
  }

  public String getEditableText() {
    return editableText;
  }

  public int getLeadingSize() {
    return leadingSize;
  }
}
