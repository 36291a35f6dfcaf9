/*
 * Binds two string properties, placeholder and value, to an edit text and three text views, and
 * writes the typed text back into value. Each setter stores its field, ORs a bit into dirtyFlags
 * (0x1 for placeholder, 0x2 for value) and requests a rebind. invalidateAll sets 0x4 to force a
 * full pass. executeBindings takes and clears the flags under the lock and then updates only the
 * views whose mask matches. The two-way path runs from the edit text through textWatcher to
 * setValue, then on the next pass back into the edit text.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public class CountDownEditBinding extends VerificationCodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view that is found by id its fixed slot in the bindings array. For example,
   * countDownText lands in slot 7, which the private constructor passes on as the count-down view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.inputLayout, 5);
    sViewsWithIds.put(ViewIds.leadingView, 6);
    sViewsWithIds.put(ViewIds.countDownText, 7);
    sViewsWithIds.put(ViewIds.bottomLine, 8);
    sViewsWithIds.put(ViewIds.trailingView, 9);
  }

  @NonNull
  private final LinearLayout root;

  // Two-way binding: writes the edited text back into value
  private InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edit text's current contents as a String at the moment of the change.
      String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
      CountDownEditBinding binding = CountDownEditBinding.this;
      String value = binding.value;
      if (binding != null) {
        // Going through setValue rather than assigning the field sets bit 0x2 and notifies
        // observers of value, so each edit is published like any external set.
        binding.setValue(callbackArg);
      }
    }
  };
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor narrows
   * the flags to 0x4.
   */
  private long dirtyFlags = -1L;

  public CountDownEditBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Uses ten slots: slot 0 is the root, slots 1 to 4 are tagged views, and slots 5 to 9 come
    // from sViewsWithIds.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock that executeBindings uses, so a bit set during a pass is never cleared
    // unseen.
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
      // Replaces, rather than ORs, the flags. 0x4 matches all three masks in executeBindings (0x5,
      // 0x6 and 0x4), so every view is rewritten.
      dirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    // An unknown id returns false. A value of the wrong type throws ClassCastException at the
    // cast.
    if ( belmevo.app.uikit.BindingIds.placeholder == BR) {
      setPlaceholder((String) variable);
    } else if ( belmevo.app.uikit.BindingIds.value == BR) {
      setValue((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setValue(@Nullable String value) {
    this.value = value;
    synchronized(this) {
      // Bit 0x2 is tested through mask 0x6, so the edit text's text is rewritten on the next pass.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.value);
    super.requestRebind();
  }

  @Override
  public void setPlaceholder(@Nullable String placeholder) {
    this.placeholder = placeholder;
    synchronized(this) {
      // Bit 0x1 is tested through mask 0x5, which drives the action text.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(belmevo.app.uikit.BindingIds.placeholder);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and resets them atomically. A setter that runs after this adds a fresh bit
    // and requests another rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String placeholder = this.placeholder;
    String value = this.value;
    String javaLangStringPlaceholder3 = null;
    boolean placeholderJavaLangObjectNull4 = false;

    // Mask 0x5 is true when the placeholder changed (0x1) or on a full pass (0x4).
    if ((dirtyFlags & 0x5L) != 0) {



      placeholderJavaLangObjectNull4 = (placeholder) == (null);
      if ((dirtyFlags & 0x5L) != 0) {
        if (placeholderJavaLangObjectNull4) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // Falls back to a default icon glyph when no placeholder is set
      if (placeholderJavaLangObjectNull4) {
        javaLangStringPlaceholder3 = "f023";
      }
      else {
        // Any non-null placeholder is passed through unchanged; only null takes the fixed default.
        javaLangStringPlaceholder3 = placeholder;
      }
    }
    // Mask 0x6 covers a value change or a full pass. TextViewBindingAdapter.setText leaves the
    // view alone when the text is equal, which keeps the watcher's write-back from looping.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, value);
    }
    // These run only on a full pass, so the watcher is attached once and the fixed title and
    // subtitle strings are set once.
    if ((dirtyFlags & 0x4L) != 0) {
      // The three nulls attach no before-change, on-change or after-change listener; only the
      // inverse listener that feeds value is attached.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);

      belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.titleText, "f00e");
      belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.subtitleText, "f049");
    }
    if ((dirtyFlags & 0x5L) != 0) {
      belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.actionText, javaLangStringPlaceholder3);
    }
  }

  /**
   * The casts must match the slot layout that mapBindings produced. For example, slot 2 becomes
   * the edit text and slot 9 the trailing view.
   */
  private CountDownEditBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (AppCompatEditText) bindings[2]
        , (View) bindings[9]
        , (View) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[8]
        , (YQCountDownTimeTextView) bindings[7]
        );
    // Clears the layout tag that was used to find this view, so the view no longer carries it.
    this.editText.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
    // Links this binding to the root view so the binding can be looked up from that view.
    setRootTag(_root);
    // Runs last, after every view field is set, so the first executeBindings finds all its
    // targets.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // Passes zero local fields to the superclass, so there are no observed fields and nothing to
    // react to.
    return false;
  }
}
