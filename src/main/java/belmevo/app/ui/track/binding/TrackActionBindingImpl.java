/*
 * Binds a layout made of a root FrameLayout, a LinearLayout, a TextView, a Button and an inherited
 * RecyclerView to four variables: a click listener, a Boolean and two strings. Each setter stores
 * its value in an inherited field, sets one bit in mDirtyFlags under the instance lock, notifies
 * property observers and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The Boolean picks which of the LinearLayout and the
 * RecyclerView is visible, the strings fill the TextView and the button label, and the listener
 * goes on the button.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackActionBindingImpl extends TrackListBinding  {

  /**
   * Both stay null because the layout includes no other layouts and binds no views by id alone, so
   * mapBindings fills the array from tagged views only.
   */
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout mboundView0;
  private final LinearLayout mboundView1;
  private final TextView mboundView2;
  private final Button mboundView3;

  public TrackActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns five slots. Slots 0 to 3 become the private views below, and slot 4 goes
    // to the parent as recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TrackActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so no view shows a value until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is the full-rebind bit and every mask tested in executeBindings includes it, so
        // the next pass refreshes all views. Assigning instead of OR-ing replaces the field's
        // initial all-ones value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A set bit means a setter or invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Dispatches on the variable id. An unknown id changes nothing and returns false, and a value
    // of the wrong type fails at its cast with ClassCastException, while null passes every cast.
    boolean variableSet = true;
      if (TrackIntegers.actionClick == variableId) {
        setClick((android.view.View.OnClickListener) variable);
      }
      else if (TrackIntegers.visible == variableId) {
        setVisible((java.lang.Boolean) variable);
      }
      else if (TrackIntegers.actionTitle == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (TrackIntegers.buttonText == variableId) {
        setButtonText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the label in titleText and marks bit 0x8. The button shows it only once the requested
   * rebind runs executeBindings.
   */
  public void setButtonText(String ButtonText) {
    this.titleText = ButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(TrackIntegers.buttonText);
    super.requestRebind();
  }
  /**
   * Stores into enabled and marks bit 0x2. Null is accepted and later unboxes to false.
   */
  public void setVisible(Boolean Visible) {
    this.enabled = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.visible);
    super.requestRebind();
  }
  /**
   * Stores the listener and marks bit 0x1, and executeBindings attaches it to the button.
   */
  public void setClick(View.OnClickListener Click) {
    this.clickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.actionClick);
    super.requestRebind();
  }
  /**
   * Stores into subtitleText and marks bit 0x4.
   */
  public void setTitle(String Title) {
    this.subtitleText = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(TrackIntegers.actionTitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock before the values are read. A setter that
    // runs after the copy sets its bit again, so its value is applied on the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean enabledInverse = false;
    java.lang.Boolean enabled = this.enabled;
    java.lang.String subtitleText = this.subtitleText;
    java.lang.String titleText = this.titleText;

    // Example: after setVisible(true) alone, dirtyFlags is 0x2, so 0x2 & 0x12 is non-zero and
    // enabledInverse becomes false. Meanwhile 0x18, 0x14 and 0x11 all give 0, so the texts and the
    // listener are left as they are. safeUnbox turns a null enabled into false.
    if ((dirtyFlags & 0x12L) != 0) {
            enabledInverse = !safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // the header row and the list are shown alternately
        ViewBindingAdapters.setVisible(this.mboundView1, null, enabledInverse);
        ViewBindingAdapters.setVisible(this.recyclerView, null, enabled);
    }
    // Bit 0x8 is set by setButtonText. It controls the label of the button mboundView3.
    if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView3.setText(titleText);
    }
    // Bit 0x4 is set by setTitle. It controls the text of mboundView2, not the button.
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, subtitleText);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // Runs for bit 0x1 or a full rebind. A null listener removes the button's click handler.
        this.mboundView3.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): enabled
      flag 2 (0x4L): subtitleText
      flag 3 (0x8L): titleText
    flag mapping end*/
}
