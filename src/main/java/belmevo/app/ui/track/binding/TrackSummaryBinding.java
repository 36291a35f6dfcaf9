/*
 * Binds a header text above a RecyclerView. setVariable routes the header text, subtitle and click
 * listener ids to their setters. Only setHeaderText sets a dirty bit (0x1) and requests a rebind.
 * executeBindings writes only the header text, on that bit or on the full-invalidate bit 0x8.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;

public class TrackSummaryBinding extends RecyclerBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The list is found by view id and mapped to slot 2, which the constructor hands to the
        // base class.
        VIEW_IDS.put(TrackViewIds.summaryList, 2);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView summaryText;

    public TrackSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TrackSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots: nothing here is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first rebind writes the header even if setHeaderText
        // was never called.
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
            dirtyFlags = 0x8L;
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
        if (TrackIntegers.headerText == variableId) {
            setHeaderText((String) variable);
        } else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (TrackIntegers.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(String headerText) {
        this.mHeaderText = headerText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.headerText);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener click) {
        this.mItemClickListener = click;
    }

    public void setSubtitle(String subtitle) {
        this.mEmptyText = subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerTextG = mHeaderText;
        // Mask 0x9 is the header bit plus the full-invalidate bit. Example: after construction the
        // flags are 0x8, so the header is written with whatever mHeaderText holds at that time.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, headerTextG);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
