/*
 * Binds a label string and a click listener onto one TextView mapped from the root view. Each
 * setter stores its value in an inherited field, sets a bit in mDirtyFlags, notifies observers of
 * that variable id and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and pushes only the changed values to the view. Bit 0x1 is the text, 0x2 the listener
 * and 0x4 the full refresh set by invalidateAll, so the constructor's call makes the first pass
 * apply both values.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackButtonBinding extends TrackFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mText;

    // One bit per variable plus one for the constant bindings; set bits are still to be bound
    private long mDirtyFlags = -1L;

    public TrackButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view from root; index 0 is the text view, and there are no
        // includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TrackButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mText = (android.widget.TextView) bindings[0];
        this.mText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the initial values, null
        // until a setter runs, to the view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning is enough because 0x4 alone passes every test in executeBindings: 0x6 &
            // 0x4 and 0x5 & 0x4 are both nonzero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than text and clickListener; a value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (TrackIntegers.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.label = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = this.label;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x6 is the listener bit 0x2 plus 0x4; a null listener clears the current one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mText.setOnClickListener(clickHandler);
        }
        // 0x5 is the text bit 0x1 plus 0x4. Example: after only setText the pass sees 0x1, so the
        // listener is left alone and only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mText, Text);
        }
    }
}
