/*
 * Concrete binding for a two-text layout. A colored text view receives an int color and, on the
 * first bind only, a fixed font text, while a second text view shows a bindable CharSequence.
 * Setters store the value, set a bit under the object lock and request a rebind. executeBindings
 * takes and clears the bits and updates only the views whose masks match, with bit 0x4 marking the
 * first bind.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TextColorBinding extends TextLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Second text view, from binding slot 2. It is kept private because the base class exposes
     * only coloredView and container.
     */
    private final TextView textView;
    // bits: 0x1 text, 0x2 textColor, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public TextColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. Slot 1 becomes coloredView and slot 0, the root, becomes container.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.coloredView.setTag(null);
        this.container.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only 0x4, which every mask in executeBindings
        // includes, so the first pass sets the color, the font text and the text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * TEXT_COLOR is cast to Integer and unboxed, so a null value throws NullPointerException and
     * another type throws ClassCastException. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (UserCodes.TEXT == variableId) {
            setText((java.lang.CharSequence) variable);
        } else if (UserCodes.TEXT_COLOR == variableId) {
            setTextColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable final java.lang.CharSequence Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.TEXT);
        super.requestRebind();
    }

    /**
     * Stores into the inherited textColor and marks bit 0x2; the int is passed to setTextColor
     * unchanged.
     */
    public void setTextColor(final int TextColor) {
        this.textColor = TextColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.TEXT_COLOR);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = this.text;
        int textColor = this.textColor;

        // Mask 0x6 means the color changed or this is the first bind. Example: setTextColor alone
        // leaves the flags at 0x2, so only this block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.coloredView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the first bind; later rebinds leave this text in place.
            TextViewBindingAdapters.setFontText(this.coloredView, "a001");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
