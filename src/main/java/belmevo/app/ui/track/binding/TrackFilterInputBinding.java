/*
 * Binds a form of two text inputs, two input layouts and a button inside a LinearLayout root.
 * Values enter through setVariable or the typed setters. Each setter stores the value, sets one
 * dirty bit and asks for a rebind. executeBindings later pushes only the views whose bits are set.
 * The two observable strings are bound both ways: their values fill the inputs, and text watchers
 * installed on a full rebind write typed text back into them.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class TrackFilterInputBinding extends InputFieldBinding     {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextInputLayout mboundView1;
    private final TextInputLayout mboundView3;
    private final TextInputEditText mboundView4;
    private final Button mboundView5;
    // Writes text typed into the main input back to the observable text value
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the input view, the one at index 2 of the bindings array.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            ObservableField textValue_ = textObserve;
            // With no observable bound, the typed text is dropped instead of stored.
            if (textValue_ != null) {
                textValue_.set(callbackArg_0);
            }
        }
    };
    // Writes text typed into the second input back to the observable helper value
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            ObservableField helperValue_ = helperObserve;
            if (helperValue_ != null) {
                helperValue_.set(callbackArg_0);
            }
        }
    };
    /**
     * Bits: 0x1 text observable, 0x2 helper observable, 0x4 click listener, 0x8 hint, 0x10 button
     * text, 0x20 helper string, 0x40 full invalidation; -1 means everything is dirty.
     */
    private long mDirtyFlags = -1;
    public TrackFilterInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private TrackFilterInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            );
        this.input.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // Ending with invalidateAll makes the first pass run with 0x40, so the text watchers get
        // installed and every view receives its initial value.
        setRootTag(root);      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // No included bindings exist, so only this binding's own flags decide whether work
                // is pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is 0x40, the bit every mask in executeBindings includes, so the next pass
                // refreshes all views and reinstalls the watchers.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 for setTextObserve, 1 for
        // setHelperObserve.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((YQObservableString) object, fieldId);
            case 1 :
                return onInputChanged((YQObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(YQObservableString Title, int fieldId) {
        // Only a whole-object notification marks the text observable dirty; other field ids return
        // false, so no rebind follows.
        if (fieldId == TrackIntegers._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputChanged(YQObservableString Input, int fieldId) {
        if (fieldId == TrackIntegers._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id is sent to its typed setter; an unknown id returns false, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (TrackIntegers.textValue == variableId) {
            setTextObserve((YQObservableString) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.helperValue == variableId) {
            setHelperObserve((YQObservableString) variable);
        }
        else if (TrackIntegers.placeholder == variableId) {
            setHint((String) variable);
        }
        else if (TrackIntegers.text == variableId) {
            setText((String) variable);
        }
        else if (TrackIntegers.helperText == variableId) {
            setHelper((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTextObserve(YQObservableString TextValue) {
        // Registering slot 0 first drops the listener on any previous observable and listens to
        // the new one, so later changes arrive at onFieldChange as local field 0.
        updateRegistration(0, TextValue);
        this.textObserve = TextValue;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.textValue);
        super.requestRebind();
    }
    @Override
    public void setHelper(String HelperText) {
        this.helper = HelperText;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.helperText);
        super.requestRebind();
    }
    @Override
    public void setHelperObserve(YQObservableString HelperValue) {
        // Same pattern on slot 1, which onFieldChange routes to the 0x2 bit.
        updateRegistration(1, HelperValue);
        this.helperObserve = HelperValue;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.helperValue);
        super.requestRebind();
    }
    @Override
    public void setHint(String Placeholder) {
        this.hint = Placeholder;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.placeholder);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField textValue = this.textObserve;
        View.OnClickListener clickListener = this.clickListener;
        ObservableField helperValue = this.helperObserve;
        String placeholder = this.hint;
        String text = this.text;
        String helperText = this.helper;
        String textValueGet = null;
        String helperValueGet = null;

        // The observable is read only when its bit or the full-invalidation bit is set; a null
        // observable leaves the value null, and that null is written to the view.
        if ((dirtyFlags & 0x41L) != 0 && textValue != null) {
            textValueGet = (String) textValue.get();
        }
        if ((dirtyFlags & 0x42L) != 0 && helperValue != null) {
            helperValueGet = (String) helperValue.get();
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.input, textValueGet);
        }
        // Watchers are attached only on a full rebind, because they read the observable fields at
        // change time and do not depend on any one value.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged);
        }
        // Example: after setHelper alone the flags are 0x20, so 0x60 matches and only this hint
        // changes; the 0x48 and 0x50 checks fail.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView1.setHint(helperText);
        }
        // The hint string set through setHint goes to the second input layout.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView3.setHint(placeholder);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, helperValueGet);
        }
        // The button's listener and its text have separate bits, so changing one does not reapply
        // the other.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView5.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, text);
        }
    }
}
