/*
 * Wraps an included content binding inside a card view and stores no variables of its own. The
 * constructor takes the include from slot 1, makes it a child and marks itself for a full refresh.
 * Each binding pass only clears the flags and runs the child's pending bindings. A whole-object
 * change of the included binding, observed in local field 0, sets bit 0x1.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackIntegers;

public class TrackMainContentBinding3 extends TrackContentBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final CardView cardView;

  /**
   * 0x1 marks a change of the included binding and 0x2 a full refresh; executeBindings clears both
   * without reading either.
   */
  private long dirtyFlags = -1L;

  public TrackMainContentBinding3(DataBindingComponent component, View view) {
    // 2 slots: the card view root and the included content binding.
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }

  private TrackMainContentBinding3(DataBindingComponent component, View view, Object[] bindings
      ) {
    super(component, view, 1
        , (TrackContentBinding) bindings[1]
        );
    // content is the parent-class field that holds the binding passed in above.
    setContainedBinding(this.content);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (content.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so its views are rebound.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeContentViewModel((TrackContentBinding) object, fieldId);
  }

  private boolean onChangeContentViewModel(TrackContentBinding ContentViewModel, int fieldId) {
    if (fieldId == TrackIntegers._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; running the child's bindings is the single piece of work, and it
    // happens on every pass.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(content);
  }

  static {
    // setIncludes(0, ...) places item_track_main_content inside the root card and binds it into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0
        , new String[] {"item_track_main_content"}
        , new int[] {1}
        , new int[] {TrackResourceIds.item_track_main_content});
    sViewsWithIds = null;
  }
}
