/*
 * Binds a showEmpty flag and a subtitle onto a list page that switches between a scroll view and a
 * RecyclerView. Each setter sets a dirty bit and requests a rebind. executeBindings takes the bits
 * and updates only what changed. Bits: 0x1 showEmpty, 0x2 subtitle, 0x4 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ListPageBindingImpl extends ListPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // emptyContainer and icon carry no binding tags, so they are found by id into slots 4 and
        // 5 and are not cleared with setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.emptyContainer, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
    }
    // views
    private final LinearLayout contentLayout;
    private final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;
    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings is 0 contentLayout, 1 scrollView, 2 emptyText, 3 list, 4
        // emptyContainer and 5 icon; the casts depend on it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass sets both visibilities and the text.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // showEmpty and listSubtitle are the only ids accepted. Any other id returns false, so the
        // caller knows nothing was set.
        if (BindingIds.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (BindingIds.listSubtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listSubtitle);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        // Null is accepted here and later unboxed as false.
        this.showEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.showEmpty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left false when the showEmpty bit is clear; it is only read under the same condition.
        boolean notShowEmpty = false;
        Boolean showEmpty = this.showEmpty;
        String subtitle = this.subtitle;
        // 0x5 is showEmpty or full rebind. After setShowEmpty(true) the flags are 0x1, and 0x1 &
        // 0x5 is 1, so notShowEmpty becomes false. safeUnbox turns a null showEmpty into false,
        // which gives notShowEmpty true.
        long dirtyFlags_1 = dirtyFlags & 0x5L;
        if (dirtyFlags_1 != 0) {
            notShowEmpty = !ViewDataBinding.safeUnbox(showEmpty);
        }
        // 0x6 is subtitle or full rebind; the subtitle is shown in emptyText.
        long dirtyFlags_2 = dirtyFlags & 0x6L;

        if (dirtyFlags_1 != 0) {
            // scrollView and list are given opposite visibility flags, so only one of them is
            // shown. With a null showEmpty, scrollView is gone.
            ViewBindingAdapters.setVisible(this.scrollView, null, notShowEmpty);
            // The unboxed flag is passed here, so an unset showEmpty counts as false and the list
            // shows.
            ViewBindingAdapters.setVisible(this.list, null, ViewDataBinding.safeUnbox(showEmpty));
        }
        if (dirtyFlags_2 != 0) {
            TextViewBindingAdapter.setText(this.emptyText, subtitle);
        }
    }
}
