/*
 * Binds a memo editor: an included category row above a text field inside a TextInputLayout,
 * backed by an observable string for two-way editing. The setters store their values in fields
 * declared by the parent class under other names: placeholder goes into hint, hint into
 * trailingText, maxLength into inputType, and the two listeners into trailingClickListener and
 * clickListener. executeBindings pushes those values into the category row and the input layout
 * and writes the memo into the edit text. On a full refresh it also installs a watcher that copies
 * typed text back into the observable. The memo observable is registered in local field slot 0, so
 * its change notifications set the memo bit.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class TrackEditMemoBinding2 extends TrackEditBaseBinding {

  /**
   * Declares a single include inside the frame layout at index 1: the category row, which fills
   * slot 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout linearLayout;

  private final FrameLayout frameLayout;

  /**
   * Child binding for the category row; its pending bindings run at the end of every pass.
   */
  private final ImageTextBinding categoryBinding;

  private final TextInputLayout textInputLayout;

  // writes the edited text back into the memo observable
  private InverseBindingListener textWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Reads the current text as a string and sets it on whichever observable is bound at
          // that moment; if no memo has been set, the edit is not stored anywhere.
          String observableTextCallbackArg_0 = TextViewBindingAdapter.getTextString(editText);
          ObservableField observableTextObservable = observableText;
          boolean observableTextJavaLangObjectNull = (observableTextObservable) != (null);
          if (observableTextJavaLangObjectNull) {
              observableTextObservable.set(observableTextCallbackArg_0);
          }
      }
  };

  /**
   * Bits: 0x1 memo, 0x2 long-click listener, 0x4 text, 0x8 click listener, 0x10 placeholder, 0x20
   * icon, 0x40 hint, 0x80 max length, 0x100 full refresh.
   */
  private long dirtyFlags = -1L;

  public TrackEditMemoBinding2(DataBindingComponent component, View view) {
    // 5 slots: the linear layout, the frame layout, the text input layout, the edit text and the
    // category binding.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }

  private TrackEditMemoBinding2(DataBindingComponent component, View view, Object[] bindings
      ) {
    // The edit text from slot 3 goes to the parent, which exposes it as editText; one local field
    // is reserved for the memo observable.
    super(component, view, 1
        , (AppCompatEditText) bindings[3]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.categoryBinding = (ImageTextBinding) bindings[4];
    // Makes the category row a child binding of this one.
    this.setContainedBinding(this.categoryBinding);
    this.textInputLayout = (TextInputLayout) bindings[2];
    this.textInputLayout.setTag(null);
    this.editText.setTag(null);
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
    // Pending work in the category row also counts as pending here.
    if (categoryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x100 is set; every mask in executeBindings includes it, so all values and the text
      // watcher are applied.
      dirtyFlags = 0x100L;
    }
    // Invalidates the category row as well, so the whole editor is rebound.
    categoryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the memo observable registered in setMemo.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeMemoObservable((YQObservableString) object, fieldId);
  }

  private boolean onChangeMemoObservable(YQObservableString MemoObservable, int fieldId) {
    // Only the all-properties notification is acted on; it sets the memo bit so the next pass
    // re-reads the value.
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
    // The longClickListener id goes to setPrimaryClickListener and the clickListener id to
    // setSecondaryClickListener. maxLength is checked last and its Integer is unboxed for
    // setMaxLength. Any other id returns false without changing anything.
    if (TrackIntegers.longClickListener == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    }
    else if (TrackIntegers.text == variableId) {
      setText((String) variable);
    }
    else if (TrackIntegers.memo == variableId) {
      setMemo((YQObservableString) variable);
    }
    else if (TrackIntegers.clickListener == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else if (TrackIntegers.placeholder == variableId) {
      setPlaceholder((String) variable);
    }
    else if (TrackIntegers.icon == variableId) {
      setIcon((Drawable) variable);
    }
    else if (TrackIntegers.hint == variableId) {
      setHint((String) variable);
    }
    else {
      if (TrackIntegers.maxLength != variableId) {
        return false;
      }
      setMaxLength((Integer) variable);
    }
    return true;
  }

  /**
   * Kept in the inherited hint field; executeBindings shows it as the category row's title.
   */
  public void setPlaceholder(String placeholder) {
    this.hint = placeholder;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(TrackIntegers.placeholder);
    super.requestRebind();
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(TrackIntegers.icon);
    super.requestRebind();
  }

  /**
   * Shown twice in the category row, once as the subtitle and once as the caption.
   */
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(TrackIntegers.text);
    super.requestRebind();
  }

  public void setMemo(YQObservableString memo) {
    // Moves the observation in local slot 0 to the new observable, so the previous observable no
    // longer triggers onFieldChange.
    updateRegistration(0, memo);
    this.observableText = memo;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.memo);
    super.requestRebind();
  }

  /**
   * Stored as trailingText and shown as the hint of the TextInputLayout.
   */
  public void setHint(String hint) {
    this.trailingText = hint;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(TrackIntegers.hint);
    super.requestRebind();
  }

  /**
   * Stored in inputType and applied as the counter's maximum length.
   */
  public void setMaxLength(int maxLength) {
    this.inputType = maxLength;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(TrackIntegers.maxLength);
    super.requestRebind();
  }

  /**
   * Becomes the category row's long-click listener, although it is registered under the
   * longClickListener id.
   */
  public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
    this.trailingClickListener = primaryClickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.longClickListener);
    super.requestRebind();
  }

  /**
   * Becomes the category row's click listener.
   */
  public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
    this.clickListener = secondaryClickListener;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(TrackIntegers.clickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them, so setters that run during the pass schedule
    // another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener primaryClickListener = this.trailingClickListener;
    String text = this.text;
    ObservableField memoObservable = this.observableText;
    View.OnClickListener secondaryClickListener = this.clickListener;
    String placeholder = this.hint;
    Drawable icon = this.icon;
    String hint = this.trailingText;
    int maxLength = this.inputType;
    String memoValue = null;
    // The value is read only when the memo bit or full refresh is set and an observable exists;
    // with no observable, memoValue stays null and the edit text is set to null.
    if ((dirtyFlags & 0x101L) != 0 && memoObservable != null) {
        memoValue = (String) memoObservable.get();
    }
    // For example, after setPlaceholder the flags are 0x10; 0x10 & 0x110 is nonzero, so only the
    // title is updated, while every other mask gives zero.
    if ((dirtyFlags & 0x110L) != 0) {
        this.categoryBinding.setTitle(placeholder);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        this.categoryBinding.setSubtitle(text);
        this.categoryBinding.setCaption(text);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        this.categoryBinding.setIcon(icon);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        this.categoryBinding.setLongClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        this.categoryBinding.setClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        // The hint goes to the surrounding TextInputLayout, not to the edit text.
        this.textInputLayout.setHint(hint);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        this.textInputLayout.setCounterMaxLength(maxLength);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        // TextViewBindingAdapter.setText skips the write when the text already matches, which
        // stops the watcher from setting the observable again in a loop.
        TextViewBindingAdapter.setText(this.editText, memoValue);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // Installed only on a full refresh; the three nulls leave the before, on and after
        // text-change callbacks unset.
        TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
    }
    // Runs the category row's pending bindings after the setters above have changed its values.
    ViewDataBinding.executeBindingsOn(this.categoryBinding);
  }

  static {
    // 5 slots; setIncludes(1, ...) registers the category include inside the view at index 1, the
    // frame layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1
        , new String[] {"item_track_edit_memo_category"}
        , new int[] {4}
        , new int[] {TrackResourceIds.item_track_edit_memo_category});
    sViewsWithIds = null;
  }
}
