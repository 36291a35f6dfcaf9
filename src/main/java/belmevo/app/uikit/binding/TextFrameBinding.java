/*
 * Shows one string property in a text view inside a frame. setText stores the value, sets bit 0x1
 * and requests a rebind. invalidateAll sets 0x2. executeBindings writes the text whenever either
 * bit is present. The layout variable id for this property is BindingIds.title, and that id is
 * used for both dispatch and notification.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextFrameBinding extends TextValueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views are located by binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout frame;

  @NonNull
  private final TextView textView;

  /**
   * Every bit starts set, so the binding is pending until the first pass.
   */
  private long dirtyFlags = -1L;

  public TextFrameBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Uses two slots: slot 0 is the root FrameLayout and slot 1 is the text view.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside mask 0x3, so a full pass rewrites the text.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    boolean variableSet = true;
    // Matches the title id, not a text id, and routes the value into the text field.
    if ( belmevo.app.uikit.BindingIds.title == BR) {
      setText((String) variable);
    }
    else {
      // Any other id reports false, so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      // Bit 0x1 is the only bit setText uses; mask 0x3 picks it up.
      dirtyFlags |= 0x1;
    }
    // Notifies under the title id so observers match the id that setVariable accepts.
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock shared with the setters, so no bit is lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;

    // True for a text change (0x1) or a full pass (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  private TextFrameBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        );
    // The root frame is slot 0 and is kept only so its tag can be cleared.
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(_root);
    // Forces the first pass, so a text set before any setter call, which is null, is applied at
    // once.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    return false;
  }
}
