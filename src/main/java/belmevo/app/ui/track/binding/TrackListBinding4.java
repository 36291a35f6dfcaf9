/*
 * Binds a screen with a title text, an action button and a RecyclerView from three variables.
 * setTitle (bit 1) supplies the button's text, setSubtitle (bit 2) the title view's text, and
 * setOnClick (bit 4) the button's listener. invalidateAll sets 8, which every mask includes.
 * executeBindings snapshots and clears the flags, then updates only what its mask marks dirty. The
 * RecyclerView is handed to the base class and receives no bindings here.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;

public class TrackListBinding4 extends TrackListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is located by its view id into slot 3; slots 0 to 2 are tagged views.
        sViewsWithIds.put(TrackViewIds.recyclerView, 3);
    }

    private final Button mActionButton;
    private final LinearLayout mContainer;
    private final TextView mTitleView;
    private long mDirtyFlags = -1;

    public TrackListBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots: the container, the title view, the action button and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mActionButton = (Button) bindings[2];
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The last test uses !=, so unknown ids return false and onButtonClick reaches the else.
        boolean variableSet = true;
        if (TrackIntegers.buttonText == variableId) {
            setTitle((String) variable);
        } else if (TrackIntegers.label == variableId) {
            setSubtitle((String) variable);
        } else if (TrackIntegers.onButtonClick != variableId) {
            variableSet = false;
        } else {
            setOnClick((OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // Writes mSubtitle under bit 1 and notifies buttonText. executeBindings puts it on the
        // action button, not on the title view.
        this.mSubtitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.buttonText);
        super.requestRebind();
    }

    @Override
    public void setOnClick(OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.onButtonClick);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Writes mTitle under bit 2 and notifies label. It becomes the title view's text.
        this.mTitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String subtitle;
        OnClickListener onClick;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title2 = this.mSubtitle;
        String subtitle2 = this.mTitle;
        OnClickListener onClick2 = this.mOnClick;
        // The masks are 9 = 8 + 1 (button text), 10 = 8 + 2 (title text) and 12 = 8 + 4
        // (listener). The null defaults are never applied, because each view update checks the
        // same mask. For example, after only setOnClick the flags are 4, so only the listener is
        // set and both texts keep their current values.
        if ((dirtyFlags & 9) != 0) {
            title = title2;
        } else {
            title = null;
        }
        if ((dirtyFlags & 10) != 0) {
            subtitle = subtitle2;
        } else {
            subtitle = null;
        }
        if ((dirtyFlags & 12) != 0) {
            onClick = onClick2;
        } else {
            onClick = null;
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, subtitle);
        }
        if ((dirtyFlags & 12) != 0) {
            this.mActionButton.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mActionButton, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
