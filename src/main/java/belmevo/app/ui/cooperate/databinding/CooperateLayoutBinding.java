/*
 * Binds five variables onto a card layout: the title, icon and subtitle strings, a position count
 * and a click listener. Its views come partly from the CardBinding base and partly from this
 * class. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears the flags in one locked step and
 * updates only the views whose bit, or the full-refresh bit 0x20, is set. The flags start all set
 * and the constructor ends in invalidateAll, so the first pass writes every view.
 */
package belmevo.app.ui.cooperate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.cooperate.CooperateActions;
import belmevo.app.ui.cooperate.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class CooperateLayoutBinding extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout clickableLayout;
    @NonNull
    private final TextView fontTextView;
    @NonNull
    private final TextView actionText;
    // Fields
    private long mDirtyFlags = 0xffffffffffffffffL;
    // End of Fields
    public CooperateLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
                // This replaces any pending bits with the full-refresh bit alone, and nothing set
                // earlier is lost because every view update in executeBindings also tests 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id and casts the value, so a value of the wrong type throws
        // ClassCastException and a null position fails when unboxed; unknown ids return false and
        // change nothing.
        boolean variableSet = true;
        if (CooperateActions.titleText == variableId) {
            setTitleText((String) variable);
        } 
        else if (CooperateActions.iconText == variableId) {
            setIconText((String) variable);
        } 
        else if (CooperateActions.position == variableId) {
            setPosition((Integer) variable);
        } 
        else if (CooperateActions.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } 
        else if (CooperateActions.subtitleText == variableId) {
            setSubtitleText((String) variable);
        } 
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dynamic bindings
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CooperateActions.position);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CooperateActions.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CooperateActions.titleText);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CooperateActions.subtitleText);
        super.requestRebind();
    }
    @Override
    public void setIconText(@Nullable String iconText) {
        this.iconText = iconText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CooperateActions.iconText);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the same lock the setters use, so a setter racing
            // with this pass leaves its bit for the next pass. Example: after setSubtitleText
            // alone the snapshot is 0x10, and only the actionText text block runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = this.titleText;
        String iconText = this.iconText;
        int position = this.position;
        boolean postionNotChanged = false;
        boolean position0 = false;
        View.OnClickListener clickListener = this.clickListener;
        String subtitleText = this.subtitleText;

        // 0x24 means position or full refresh; otherwise position0 stays false, but no block reads
        // it then.
        postionNotChanged = (dirtyFlags & 0x24L) != 0;
        if (postionNotChanged) {
            position0 = position == 0;
        }
        String tempName = null;

        if ((dirtyFlags & 0x28) != 0) {

            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20) != 0) {

            // icon font glyph code
            tempName = "f602";
            // Runs only on a full refresh, since the glyph is a constant rather than a variable.
            TextViewBindingAdapters.setFontText(this.fontTextView, tempName);
        }
        if ((dirtyFlags & 0x30) != 0) {

            TextViewBindingAdapter.setText(this.actionText, subtitleText);
        }
        // The action text and the list are gone while position (the number of recommendations) is 0.
        if ((dirtyFlags & 0x24) != 0) {

            ViewBindingAdapters.setVisible(this.actionText, null, position0);
            ViewBindingAdapters.setVisible(this.recyclerView, null, position0);
        }
        if ((dirtyFlags & 0x22) != 0) {

            TextViewBindingAdapter.setText(this.titleView, iconText);
        }
        if ((dirtyFlags & 0x21) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes 0 local fields), so a field
        // change never triggers a rebind.
        return false;
    }
    private CooperateLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 7, 6, 2 and 3 go to the base class, which holds the image view, recyclerView,
        // titleView and subtitleView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.fontTextView = (TextView) bindings[4];
        this.fontTextView.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views.
        invalidateAll();
    }
}
