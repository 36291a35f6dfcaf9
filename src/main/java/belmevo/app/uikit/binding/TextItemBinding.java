/*
 * Shows one string property in a text view inside a constraint layout. setText stores the value,
 * sets bit 0x1 and asks for a rebind. invalidateAll sets 0x2 for a full pass. executeBindings
 * applies the text under mask 0x3. The property is exposed to layouts under BindingIds.title,
 * which is the id used by both setVariable and the change notification.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends TextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by id; both come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final TextView textView;

  /**
   * All bits set at first, so hasPendingBindings is true before the initial pass.
   */
  private long dirtyFlags = -1L;

  public TextItemBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Uses two slots: slot 0 is the root ConstraintLayout and slot 1 is the text view.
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
      // Overwrites the flags with 0x2, which lies inside mask 0x3, so the text is reapplied.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    boolean variableSet = true;
    // The title id is routed to setText; there is no separate text id here.
    if ( belmevo.app.uikit.BindingIds.title == BR) {
      setText((String) variable);
    }
    else {
      // Returns false so the caller learns that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      // Bit 0x1 is the text-changed bit.
      dirtyFlags |= 0x1;
    }
    // Announces the change under the title id, matching setVariable.
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and resets them atomically against concurrent setters.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;

    // True when the text changed (0x1) or a full pass is due (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  private TextItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        );
    // The container is the root at slot 0; its binding tag is cleared right after.
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(_root);
    // Schedules the first pass so the text view reflects the current text from the start.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // With zero local fields, nothing is observed and this returns false.
    return false;
  }
}
