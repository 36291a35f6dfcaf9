/*
 * Binds one row, a LinearLayout holding two TextViews, to three values held in the superclass:
 * text, clickListener and checked. Each setter stores its value, sets one bit in dirtyFlags,
 * notifies property listeners and requests a rebind. executeBindings later snapshots and clears
 * those bits and writes only the views whose masks match. Bit 0x8 is the full-refresh state left
 * by the constructor's invalidateAll, so the first pass writes every view.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class TrackActionBinding extends ClickableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView valueView;

    /**
     * -1 has every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 0x8.
     */
    private long dirtyFlags = -1L;

    public TrackActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array with the views it finds under root: slot 0 is the row,
        // and slots 1 and 2 are the label and value TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrackActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.root.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, because setters may set bits while executeBindings is
        // swapping the value out.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches every mask in executeBindings (0xc,
                // 0xa, 0x9), so the next pass rewrites each view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so callers can tell the value
        // was not taken.
        boolean variableSet = true;
        if (TrackIntegers.text == variableId) {
            setText((String) variable);
        }
        else if (TrackIntegers.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        // Bit 0x1 limits the next pass to the label view (mask 0x9).
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Bit 0x4 makes the next pass recompute the icon string from checked (mask 0xc).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.checked);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 makes the next pass reapply the listener on the row (mask 0xa).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during the pass sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean checked = this.checked;

        boolean isChecked = false;
        java.lang.String checkIcon = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked value shows the
            // unchecked string.
            isChecked = ViewDataBinding.safeUnbox(checked);

            if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= (isChecked) ?  0x20L  :  0x10L ;
            }
            // Example: checked = true gives "f603", while false or null gives "f604"; the result
            // is written through setFontText.
            checkIcon = ((isChecked) ?  "f603"   :  "f604" );
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The listener is set on the whole row, so a tap anywhere in it fires the listener.
            root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(labelView,text);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapters.setFontText(valueView, checkIcon);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): checked
        flag 3 (0x8L): all
    flag mapping end*/
}
