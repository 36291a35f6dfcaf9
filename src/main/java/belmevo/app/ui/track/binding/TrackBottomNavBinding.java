/*
 * Binds a coordinator-layout screen made of an included toolbar binding, a floating action button,
 * a pager that cannot be swiped and three view stubs that are inflated later. The constructor maps
 * seven views from the layout, passes them to the parent class, makes the toolbar binding a child
 * and marks everything dirty. setTitle, reached directly or through setVariable, sets bit 0x2 and
 * schedules a rebind. executeBindings then copies the title into the button's content description
 * and runs the pending bindings of the toolbar and of each stub that is already inflated. The
 * dirty flags are only touched while holding this object's monitor.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.BasePlainViewBinding;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public class TrackBottomNavBinding extends TrackPagerBaseBinding {

  /**
   * Declares the single include: inside the view at index 0, the navigation layout fills slot 2 of
   * the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the stub and pager view ids to slots 3 to 6, matching the casts in the private
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a change of the included navigation binding, 0x2 the title and 0x4 a full
   * refresh; -1 marks every bit until invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1L;

  public TrackBottomNavBinding(DataBindingComponent component, View view) {
    // 7 is the number of slots in the bindings array; mapBindings fills them using the tables
    // built in the static block.
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  private TrackBottomNavBinding(DataBindingComponent component, View view, Object[] bindings
      ) {
    // One local field slot is reserved; slot 0 observes the included navigation binding passed in
    // from index 2.
    super(component, view, 1
        , (BasePlainViewBinding) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (FloatingActionButton) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (DisableSwipeViewPager) bindings[4]
        , new ViewStubProxy((ViewStub) bindings[5])
        , new ViewStubProxy((ViewStub) bindings[6])
        );
    // Makes the toolbar binding a child of this one.
    this.setContainedBinding(this.toolbar);
    this.coordinatorLayout.setTag(null);
    this.fab.setTag(null);
    // Each stub proxy learns its parent, so a binding created when the stub inflates can be linked
    // back to this binding.
    this.appBarStub.setContainingBinding(this);
    this.tabsStub.setContainingBinding(this);
    this.footerStub.setContainingBinding(this);
    setRootTag(view);
    // Sets the full-refresh bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags under the lock first, then the toolbar's, so pending work in the child
    // also counts.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags; 0x4 alone is enough to match the 0x6 mask in
      // executeBindings.
      dirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed; any other id reports no change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeNavigationViewModel((BasePlainViewBinding) object, fieldId);
  }

  private boolean onChangeNavigationViewModel(BasePlainViewBinding NavigationViewModel, int fieldId) {
    // Only a whole-object change notification sets bit 0x1; returning true tells the framework
    // that a rebind is needed.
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
    boolean variableSet = true;
    // Only the title id is accepted; false means the id is not a variable of this layout.
    if (TrackIntegers.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags as one step, so a setter that runs during this pass sets fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    // 0x6 is the title bit plus the full-refresh bit. For example, setTitle leaves the flags at
    // 0x2, and 0x2 & 0x6 is nonzero, so the description is written. The SDK check requires API
    // level 4 or higher.
    if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
      this.fab.setContentDescription(title);
    }
    ViewDataBinding.executeBindingsOn(toolbar);
    // A stub that has not been inflated has no binding and is skipped.
    if (this.appBarStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.appBarStub.getBinding());
    }
    if (this.tabsStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.tabsStub.getBinding());
    }
    if (this.footerStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.footerStub.getBinding());
    }
  }

  static {
    // Seven slots in total; setIncludes at index 0 registers the include inside the root view.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"view_common_bottom_navigation_refactor"}
        , new int[] {2}
        , new int[] {LayoutIds.view_common_bottom_navigation_refactor});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(TrackViewIds.first_stub, 3);
    sViewsWithIds.put(TrackViewIds.view_pager, 4);
    sViewsWithIds.put(TrackViewIds.second_stub, 5);
    sViewsWithIds.put(TrackViewIds.third_stub, 6);
  }
}
