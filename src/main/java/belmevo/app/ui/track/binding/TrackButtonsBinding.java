/*
 * Binds a linear layout that holds a primary and a secondary button, setting each button's text
 * and click listener. Each of the four setters stores its value, sets its own dirty bit, notifies
 * the property and requests a rebind. executeBindings then applies only the parts whose bit is
 * set, or all of them when the full-refresh bit 0x10 is set. The layout declares no includes and
 * no id-mapped views, so the root and both buttons come from slots 0 to 2 of the bindings array.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TrackButtonsBinding extends TrackButtonsBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;

  private final Button primaryButton;

  private final Button secondaryButton;

  /**
   * Bits: 0x1 secondary listener, 0x2 primary listener, 0x4 primary text, 0x8 secondary text, 0x10
   * full refresh.
   */
  private long dirtyFlags = -1L;

  public TrackButtonsBinding(DataBindingComponent component, View view) {
    // 3 slots: the root layout, the primary button and the secondary button.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }

  private TrackButtonsBinding(DataBindingComponent component, View view, Object[] bindings
  ) {
    // No observable fields are tracked, so the local field count is 0 and onFieldChange always
    // returns false.
    super(component, view, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag once the view has been captured.
    this.rootLayout.setTag(null);
    this.primaryButton = (Button) bindings[1];
    this.primaryButton.setTag(null);
    this.secondaryButton = (Button) bindings[2];
    this.secondaryButton.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask in executeBindings, so one pass rewrites all four properties.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id this layout does not declare returns false; each value is cast to its setter's type,
    // so a value of the wrong type throws.
    if (TrackIntegers.secondaryClickListener == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else if (TrackIntegers.primaryClickListener == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    }
    else if (TrackIntegers.primaryText == variableId) {
      setPrimaryText((String) variable);
    }
    else if (TrackIntegers.secondaryText == variableId) {
      setSecondaryText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.primaryClickListener);
    super.requestRebind();
  }

  public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.secondaryClickListener);
    super.requestRebind();
  }

  public void setPrimaryText(String primaryText) {
    this.primaryText = primaryText;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(TrackIntegers.primaryText);
    super.requestRebind();
  }

  public void setSecondaryText(String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(TrackIntegers.secondaryText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, so a setter that runs during the pass sets its
    // bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each value is read once into a local before it is applied.
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    String primaryText = this.primaryText;
    String secondaryText = this.secondaryText;
    // 0x12 is the primary-listener bit 0x2 plus full refresh 0x10. After setPrimaryClickListener
    // the flags are 0x2, which matches here but not 0x14, so the primary text is left untouched.
    if ((dirtyFlags & 0x12L) != 0) {
        this.primaryButton.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.primaryButton, primaryText);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.secondaryButton.setOnClickListener(secondaryClickListener);
    }
    // 0x18 pairs the secondary-text bit 0x8 with full refresh.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
    }
  }
}
