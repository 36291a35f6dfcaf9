/*
 * Binds a header, an action text, an action click listener and an expanded flag onto a layout that
 * holds a container with a title and a caption, plus a RecyclerView passed up to
 * TrackListBinding7. The expanded flag switches visibility between the container and the list, and
 * the caption carries both the action text and its listener. Setters set bits 0x1 listener, 0x2
 * action text, 0x4 header and 0x8 expanded; invalidateAll sets 0x10, which every mask in
 * executeBindings includes.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackListBinding8 extends TrackListBinding7  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.TextView mCaption;

    // One bit per variable plus one for the constant bindings; set bits are still to be bound
    private long mDirtyFlags = -1L;

    public TrackListBinding8(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: 0 root frame, 1 container, 2 title, 3 caption, 4 recycler
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrackListBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mCaption = (android.widget.TextView) bindings[3];
        this.mCaption.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            // 0x10 alone satisfies every mask below, so the first pass writes all four views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (TrackIntegers.actionClickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (TrackIntegers.actionText == variableId) {
            // actionText goes to setSubtitle and header to setTitle; any id not listed returns
            // false.
            setSubtitle((java.lang.String) variable);
        }
        else if (TrackIntegers.header == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (TrackIntegers.expanded == variableId) {
            // The Boolean is unboxed to call setExpanded(boolean), so passing null for expanded
            // throws NullPointerException.
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.header);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        // Bit 0x8 drives the visibility of both the container and the list.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.expanded);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener handler) {
        // Bit 0x1; the handler reaches the caption view.
        this.clickHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.actionClickHandler);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        // Bit 0x2; the text reaches the caption view.
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.actionText);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a setter that runs during the pass
            // from losing its bit.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        boolean expanded = this.expanded;

        boolean expandedBoolean0 = false;

        // 0x18 is the expanded bit plus 0x10. Example: expanded true gives expandedBoolean0 false,
        // so the container receives false and the recycler view true; false swaps them.
        if ((dirtyFlags & 0x18L) != 0) {
            expandedBoolean0 = !expanded;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // the container and the list get opposite flags
            ViewBindingAdapters.setVisible(this.mContainer, null, expandedBoolean0);
            ViewBindingAdapters.setVisible(this.recyclerView, null, expanded);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The caption is set through TextView.setText directly, while the title goes through
            // TextViewBindingAdapter.setText.
            this.mCaption.setText(subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The action listener goes on the caption, not the root frame; a null handler clears
            // it.
            this.mCaption.setOnClickListener(clickHandler);
        }
    }
}
