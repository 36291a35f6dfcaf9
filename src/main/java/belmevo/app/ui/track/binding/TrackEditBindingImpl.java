/*
 * Binds an edit page whose root NestedScrollView wraps a LinearLayout holding three included field
 * layouts: two of one layout and one of another. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's own flags and then forward to the three included
 * bindings. The page's own pass does only one thing: it sets a fixed title on actionLayout when a
 * full rebind is pending. Four setters store a click listener, an observable string and two
 * strings in inherited fields, and executeBindings reads none of them. Changes reported by the
 * observable string or by an included binding set bits 0x1 to 0x8 through onFieldChange.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class TrackEditBindingImpl extends TrackInputBinding3  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size matches the five binding slots. setIncludes places the three included layouts
    // inside view 1, at slots 2, 3 and 4, in the order of the names.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"view_common_edittext_outlinedbox", "view_common_edittext_outlinedbox", "view_common_clicktext_outlinedbox"}, new int[]{2, 3, 4}, new int[]{LayoutIds.view_common_edittext_outlinedbox, LayoutIds.view_common_edittext_outlinedbox, LayoutIds.view_common_clicktext_outlinedbox});
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;

  public TrackEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TrackEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 gives fields 0 to 3 to the cases of onFieldChange. The slots go to
    // the parent as inputLayout 4, clickLayout 3, scrollView 0 and actionLayout 2.
    super(bindingComponent, root, 4
        , (belmevo.app.uikit.binding.OutlinedInputBinding) bindings[4]
        , (belmevo.app.uikit.binding.OutlinedInputBinding2) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (belmevo.app.uikit.binding.OutlinedInputBinding2) bindings[2]
        );
    // Ties each included binding to this parent, and the methods below forward to it.
    setContainedBinding(this.inputLayout);
    // Slot 1 is the LinearLayout that holds the includes, while slot 0, the root, became
    // scrollView.
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    setContainedBinding(this.clickLayout);
    this.scrollView.setTag(null);
    setContainedBinding(this.actionLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 marks a full rebind, and it is the only bit that executeBindings tests. The three
        // children are invalidated as well so their own views refresh.
        mDirtyFlags = 0x80L;
    }
    actionLayout.invalidateAll();
    clickLayout.invalidateAll();
    inputLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending if this binding has any bit set or any child has pending work, checked in
    // the order action, click, input, and stops at the first hit.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionLayout.hasPendingBindings()) {
        return true;
    }
    if (clickLayout.hasPendingBindings()) {
        return true;
    }
    if (inputLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // An unknown id returns false with nothing stored.
    boolean variableSet = true;
      if (TrackIntegers.textObservable == variableId) {
        setTextObservable((belmevo.app.uikit.databinding.observable.YQObservableString) variable);
      }
      else if (TrackIntegers.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (TrackIntegers.inputTitle == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (TrackIntegers.inputSubtitle == variableId) {
        setSubtitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * These four setters only store the value in the field inherited from TrackInputBinding3.
   */
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
  }
  public void setTextObservable(YQObservableString TextObservable) {
    this.textObservable = TextObservable;
  }
  public void setTitle(String Title) {
    this.title = Title;
  }
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each local field to its own dirty bit: 0 the observable string, 1 clickLayout, 2
    // actionLayout, 3 inputLayout.
    switch (localFieldId) {
      case 0 :
        return onChangeTextObservable((YQObservableString) object, fieldId);
      case 1 :
        return onChangeClickLayout((OutlinedInputBinding2) object, fieldId);
      case 2 :
        return onChangeActionLayout((OutlinedInputBinding2) object, fieldId);
      case 3 :
        return onChangeInputLayout((OutlinedInputBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTextObservable(YQObservableString TextObservable, int fieldId) {
    // Only a change reported for all properties sets the bit. Any other field id returns false.
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeClickLayout(OutlinedInputBinding2 ClickLayout, int fieldId) {
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeActionLayout(OutlinedInputBinding2 ActionLayout, int fieldId) {
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeInputLayout(OutlinedInputBinding InputLayout, int fieldId) {
    if (fieldId == TrackIntegers._all) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bits 0x1 to 0x8 are cleared above without being tested, so only a full rebind reaches this
    // title update.
    if ((dirtyFlags & 0x80L) != 0) {
        this.actionLayout.setTitle("f01b");
    }
    // Runs each child's pending bindings now, in the order action, click, input.
    executeBindingsOn(actionLayout);
    executeBindingsOn(clickLayout);
    executeBindingsOn(inputLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): textObservable
      flag 1 (0x2L): clickLayout
      flag 2 (0x4L): actionLayout
      flag 3 (0x8L): inputLayout
      flag 7 (0x80L): null
    flag mapping end*/
}
