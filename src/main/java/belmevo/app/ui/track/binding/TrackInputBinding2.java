/*
 * Two-way binds a labelled text input: the edit text shows an observable string and writes the
 * user's edits back into it. Plain string variables feed the title label, the hint and a helper
 * line that shows the error text. Each setter stores its value, sets one dirty bit and requests a
 * rebind, and the observable string is also registered in slot 0 so that its own changes arrive
 * through onFieldChange. executeBindings snapshots and clears the bits under the lock and updates
 * only the views whose inputs changed.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.uikit.bindingadapter.EditTextBindingAdapters;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.ui.track.TrackIntegers;

public class TrackInputBinding2 extends TextInputBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final MaterialTextView labelView;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        // Runs when the edit text's contents change, once the watcher is installed. With no text
        // source set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back into textSource
            java.lang.String callbackArg_0 = EditTextBindingAdapters.getText(editText);
            // textSource != null
            boolean textSourceJavaLangObjectNull = false;
            YQObservableString textSource = TrackInputBinding2.this.mTextSource;


            textSourceJavaLangObjectNull = (textSource) != (null);
            if (textSourceJavaLangObjectNull) {

                textSource.set(callbackArg_0);
            }
        }
    };

    public TrackInputBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: 0 is the root, 1 the label, 2 the edit text and 3
        // the helper text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private TrackInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and only the text source uses it.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[2]
                , (MaterialTextView) bindings[3]
        );
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (MaterialTextView) bindings[1];
        this.labelView.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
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
            // Bit 0x10 means everything; the others are 0x1 for the text source, 0x2 the error
            // text, 0x4 the title and 0x8 the hint.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the text source registered in setTextSource.
                return onTextSourceChanged((YQObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onTextSourceChanged(YQObservableString textSource, int fieldId) {
        // Only a whole-object change (the _all id) marks the text dirty; any other property id is
        // ignored and reported as not handled.
        if (fieldId == TrackIntegers._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackIntegers.textSource == variableId) {
            setTextSource((YQObservableString) variable);
        } else if (TrackIntegers.errorText == variableId) {
            setErrorText((String) variable);
        } else if (TrackIntegers.hintText == variableId) {
            setHintText((String) variable);
        } else if (TrackIntegers.titleText == variableId) {
            setTitleText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.titleText);
        super.requestRebind();
    }

    @Override
    public void setHintText(String hintText) {
        this.mHintText = hintText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.hintText);
        super.requestRebind();
    }

    @Override
    public void setTextSource(YQObservableString textSource) {
        // updateRegistration stops observing any previous source in slot 0 and starts observing
        // the new one; passing null only drops the old one.
        updateRegistration(0, textSource);
        this.mTextSource = textSource;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.textSource);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.errorText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YQObservableString textSourceG1 = null;
        java.lang.String textSourceG0 = null;
        java.lang.String errorTextG = mErrorText;
        java.lang.String titleTextG = mTitleText;
        java.lang.String hintTextG = mHintText;
        textSourceG1 = mTextSource;
        // The text is read only when the source or a full invalidate is dirty. Otherwise
        // textSourceG0 stays null, but it is also not applied, because the text write below uses
        // the same 0x11 mask.
        if ((dirtyFlags & 0x11L) != 0 && textSourceG1 != null) {
            textSourceG0 = (String) textSourceG1.get();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.editText.setHint(hintTextG);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            EditTextBindingAdapters.setTextIfChanged(this.editText, textSourceG0);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher that feeds inputTextListener is installed only on a full invalidate
            // (0x10), which the constructor triggers, so it is set once rather than on every
            // rebind.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputTextListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, titleTextG);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The error text is shown in the helper text view, not in the label.
            TextViewBindingAdapter.setText(this.helperText, errorTextG);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
