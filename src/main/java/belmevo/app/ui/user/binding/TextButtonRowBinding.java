/*
 * Binds a label and a click listener onto a row of four tagged views. The label goes into the
 * title TextView, the listener onto the FrameLayout button, and the subtitle TextView gets a fixed
 * font text on full rebinds. Setters store into the inherited fields, set a dirty bit and request
 * a rebind, and executeBindings later applies only the parts whose bits are set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.UserCodes;

public class TextButtonRowBinding extends TextClickBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the click listener changed, 0x2 the label, and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView titleView;
    private final FrameLayout buttonView;
    private final TextView subtitleView;
    public TextButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // Fills four slots from the tagged views: 0 is the container, 1 the title, 2 the button,
        // and 3 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextButtonRowBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        );
        this.container = ( LinearLayout)bindings[0];
        this.container.setTag(null);
        this.titleView = ( TextView)bindings[1];
        this.titleView.setTag(null);
        this.buttonView = ( FrameLayout)bindings[2];
        this.buttonView.setTag(null);
        this.subtitleView = ( TextView)bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The listener arrives under CODE_BUTTON_CLICK_LISTENER and the label under CODE_LABEL.
        // Any other id returns false.
        if (UserCodes.CODE_BUTTON_CLICK_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        }
        else if (UserCodes.CODE_LABEL == variableId) {

            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_LABEL);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_BUTTON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs mid-pass keeps its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        java.lang.String Label = this.label;



        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Label);
        }
        // Example: setClickListener(l) leaves 0x1. Since 0x1 & 0x5 is non-zero, the button gets l,
        // while 0x1 & 0x6 and 0x1 & 0x4 are 0, so both texts stay.
        if ((dirtyFlags & 0x5L) != 0) {

                this.buttonView.setOnClickListener(ClickListener);
        }
        // Only full rebinds reach this block, because no setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

                belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.subtitleView, "f00e");
        }
    }
}
