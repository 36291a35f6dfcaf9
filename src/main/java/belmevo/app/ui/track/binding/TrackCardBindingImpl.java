/*
 * Binds a layout of a root LinearLayout, a RelativeLayout and two text views to two click
 * listeners and two strings. Each overridden setter stores its value in an inherited field, sets
 * one dirty bit, notifies observers of its id and requests a rebind. executeBindings takes and
 * clears the bits and touches only the views whose bits are set, and bit 0x10 forces all of them.
 * The MaterialTextView mboundView3 receives both a listener and the title text, the RelativeLayout
 * receives the other listener, and the TextView receives the subtitle.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;

public class TrackCardBindingImpl extends TrackActionsBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;
  private final RelativeLayout mboundView1;
  private final TextView mboundView2;
  private final MaterialTextView mboundView3;

  public TrackCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // All four mapped slots are views of this class, and the parent receives none.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TrackCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is inside every mask of executeBindings, so this forces every view to be refreshed.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (TrackIntegers.primaryClickListener == variableId) {
        setPrimaryClickListener((android.view.View.OnClickListener) variable);
      }
      else if (TrackIntegers.subtitle == variableId) {
        setSubtitle((java.lang.String) variable);
      }
      else if (TrackIntegers.title == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (TrackIntegers.secondaryClickListener == variableId) {
        setSecondaryClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores into titleText and marks bit 0x4, which executeBindings writes into mboundView3.
   */
  @Override
  public void setTitle(String Title) {
    this.titleText = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(TrackIntegers.title);
    super.requestRebind();
  }
  /**
   * Stores into subtitleText and marks bit 0x2, which executeBindings writes into mboundView2.
   */
  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitleText = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.subtitle);
    super.requestRebind();
  }
  @Override
  public void setPrimaryClickListener(View.OnClickListener PrimaryClickListener) {
    this.secondaryClickListener = PrimaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.primaryClickListener);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClickListener(View.OnClickListener SecondaryClickListener) {
    this.primaryClickListener = SecondaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(TrackIntegers.secondaryClickListener);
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
    // The flags are taken and cleared under the lock before the values are read, so a setter that
    // runs afterwards keeps its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    java.lang.String subtitleText = this.subtitleText;
    java.lang.String titleText = this.titleText;
    android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;

    // Bit 0x8 or a full rebind reattaches the RelativeLayout's listener, and a null listener
    // removes it.
    if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView1.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, subtitleText);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.mboundView3.setOnClickListener(secondaryClickListener);
    }
    // Example: right after invalidateAll, dirtyFlags is 0x10, which lies inside 0x18, 0x12, 0x11
    // and 0x14, so all four updates run. After setSubtitle alone, dirtyFlags is 0x2 and only the
    // 0x12 test passes.
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, titleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): secondaryClickListener
      flag 1 (0x2L): subtitleText
      flag 2 (0x4L): titleText
      flag 3 (0x8L): primaryClickListener
    flag mapping end*/
}
