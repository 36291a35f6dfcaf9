/*
 * Binds text and a click listener onto the single TextView that makes up this layout. setText sets
 * bit 0x1, setClickListener bit 0x2 and invalidateAll bit 0x4, and each is followed by a rebind
 * request. executeBindings reads and clears the mask under the lock, then reapplies the listener
 * for 0x6 and the text for 0x5.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TextClickBindingImpl
        extends TextClickBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final static SparseIntArray sViewsWithIds;

    @Nullable
    private final TextView textView;
    /**
     * Nonzero means bindings are pending; the -1 start value is replaced by 0x4 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextClickBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // The listener is matched under TrackIntegers.textClickListener, so callers of setVariable
        // must use that id for it; any other unmatched id returns false.
        if (TrackIntegers.text == variableId) {

            setText((String) variable);

        } else if (TrackIntegers.textClickListener == variableId) {

            setClickListener((View.OnClickListener) variable);

        } else {
            result = false;
        }
        return result;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under textClickListener, the same id setVariable accepts for this listener.
        notifyPropertyChanged(TrackIntegers.textClickListener);
        super.requestRebind();
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;

        // Example: after setText alone the mask is 0x1, so 0x1 & 0x6 is zero and the listener call
        // is skipped, while 0x1 & 0x5 is nonzero and the text is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    private TextClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The only mapped view, at index 0, is this TextView; its mapping tag is cleared before
        // the root tag is set.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
