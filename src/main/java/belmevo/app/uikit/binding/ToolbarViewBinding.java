/*
 * Binds a title and a navigation click listener onto a Toolbar inside an AppBarLayout. setTitle
 * sets bit 0x1 and setNavigationClickListener sets bit 0x2; each then notifies the property and
 * requests a rebind. executeBindings copies and clears the flags, applies the title with
 * Toolbar.setTitle and hands the listener to ToolbarBindingAdapters. invalidateAll sets 0x4, which
 * both masks include, so the first pass writes both.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.ToolbarBindingAdapters;

public class ToolbarViewBinding extends ToolbarBinding3 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There is no id table, so both views come from tags: appBar at slot 0 and toolbar at slot 1.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    private long mDirtyFlags = -1L;

    public ToolbarViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(
        ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
        ) {
        synchronized(this) {
            // 0x4 is the full-pass bit, included in both masks of executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable
    )  {
        boolean variableSet = true;
        // Only the title and navigation listener ids are accepted; any other id returns false.
        if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingIds.navigationClickListener == variableId) {
            setNavigationClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationClickListener(android.view.View.OnClickListener NavigationClickListener
    ) {
        this.navigationClickListener = NavigationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.navigationClickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title
    ) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(
        ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock leaves setter calls made during the writes for
            // the next pass.
            mDirtyFlags = 0;
        }
        String Title = title;
        android.view.View.OnClickListener NavigationClickListener = navigationClickListener;

        // 0x5 = title bit 0x1 | 0x4. For example, setTitle alone gives flags 0x1, so the title is
        // rewritten while the listener block (0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                this.toolbar.setTitle(Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // 0x6 = listener bit 0x2 | 0x4; the listener, null included, is passed to
                // ToolbarBindingAdapters rather than set on the toolbar directly.
                ToolbarBindingAdapters.setNavigationClickListener(this.toolbar, NavigationClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): navigationClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
