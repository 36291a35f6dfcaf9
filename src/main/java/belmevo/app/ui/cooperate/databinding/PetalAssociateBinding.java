/*
 * Binds a row layout of four views: a clickable container, two text views given fixed font text,
 * and a text view showing the keyword. Each setter stores its value, sets a bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and updates only the views whose inputs changed. Bit 0x1 is the click listener, bit 0x2
 * the keyword and bit 0x4 a full bind.
 */
package belmevo.app.ui.cooperate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.cooperate.CooperateActions;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class PetalAssociateBinding extends BaseSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout clickableLayout;
    private final TextView titleText;
    private final TextView keywordView;
    private final TextView subtitleText;

    // status bit flags
    private long mDirtyFlags = -1L;

    public PetalAssociateBinding(DataBindingComponent _bindingComponent, View _root) {
      // mapBindings collects the layout's four views into an array by index, which the private
      // constructor unpacks.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private PetalAssociateBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
        );
        this.clickableLayout = (LinearLayout) _bindings[0];
        this.clickableLayout.setTag(null);
        this.titleText = (TextView) _bindings[1];
        this.titleText.setTag(null);
        this.keywordView = (TextView) _bindings[2];
        this.keywordView.setTag(null);
        this.subtitleText = (TextView) _bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Sets only bit 0x4, which every mask in executeBindings includes, so a full bind
            // rewrites all views, using a null listener and keyword until their setters run.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout has no variable for, telling the caller the value was
        // ignored.
        boolean variableSet = true;
        if (CooperateActions.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (CooperateActions.keyword == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            // The OR keeps bits set by other setters since the last bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CooperateActions.keyword);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CooperateActions.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        android.view.View.OnClickListener Properties = this.clickListener;
        java.lang.String Properties1 = this.keyword;

        long dirtyFlagsFull = dirtyFlags;

        // Each mask is one variable's bit plus 0x4. For example, dirty 0x2 gives 0x2 here and 0
        // for the listener mask, so only the keyword text is rebound.
        long flagsSet0 = dirtyFlagsFull & 0x6;

        long flagsSet1 = dirtyFlagsFull & 0x5;

        long flagsSet3 = dirtyFlagsFull & 0x4;

        // Views Bind Ops
        if (flagsSet1 != 0) {
            this.clickableLayout.setOnClickListener(Properties);
        }
        if (flagsSet3 != 0) {
            // These fixed strings are set only on a full bind.
            TextViewBindingAdapters.setFontText(this.titleText, "f03b");
            TextViewBindingAdapters.setFontText(this.subtitleText, "f602");
        }
        if (flagsSet0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordView, Properties1);
        }
    }

}
