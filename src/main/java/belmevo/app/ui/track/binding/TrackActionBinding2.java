/*
 * Binds a row made of a LinearLayout and one TextView to two variables, a label and a click
 * listener. setVariable routes by TrackIntegers id to setLabel or setClickListener. Each setter
 * stores its value, sets its own dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock and pushes only the changed values to the views: bit 0x1 is the
 * label, 0x2 the listener and 0x4 a full invalidate.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;

public class TrackActionBinding2 extends ClickableTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView actionText;

    public TrackActionBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's tagged views into a two-slot array, with the root at
        // index 0 and the text at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private TrackActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 leaves no observable slots, so nothing can ever reach onFieldChange.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free for other
        // use.
        this.rootLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with just the full-invalidate
        // bit, so the first executeBindings writes both views.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackIntegers.label == variableId) {
            setLabel((String) variable);
        } else if (TrackIntegers.actionClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener click) {
        this.mClickListener = click;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.actionClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the view
            // updates sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelG = mLabel;
        android.view.View.OnClickListener clickListenerG = mClickListener;
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 fires on a new listener or a full invalidate. The listener goes on the root
            // layout, so a tap anywhere on the row triggers it. Example: setLabel alone leaves the
            // flags at 0x1, so this branch is skipped and only the text is rewritten.
            this.rootLayout.setOnClickListener(clickListenerG);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, labelG);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
