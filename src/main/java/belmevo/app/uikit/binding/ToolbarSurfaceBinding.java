/*
 * Binds a title and a navigation click listener to an AppBarLayout whose toolbar is an included
 * layout with its own ToolbarBinding2. The setters store the value in the inherited field, set a
 * dirty bit and request a rebind. executeBindings forwards changed values to the included
 * binding's setNavClickListener and setMenuTitle, then runs that binding's pending work. The
 * included binding sits in observed slot 0, so its changes reach onToolbarChanged.
 * hasPendingBindings and invalidateAll also consult or reset the included binding.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;

public class ToolbarSurfaceBinding extends ToolbarIncludeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * The bits are 0x1 included toolbar changed, 0x2 title, 0x4 navigation listener and 0x8
     * invalidate-all.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view at index 0 contains the toolbar_common_surface include, whose
        // binding lands at bindings[1] after mapBindings.
        includedLayouts.setIncludes(0, new String[]{"toolbar_common_surface"}, new int[]{1}, new int[]{LayoutIds.toolbarCommonSurface});
        viewsWithIds = null;
    }


    public ToolbarSurfaceBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }
    private ToolbarSurfaceBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // The 1 is the local field count, which reserves observed slot 0 for the included toolbar
        // binding.
        super(component, view, 1
                , (AppBarLayout) bindings[0]
                , (ToolbarBinding2) bindings[1]
        );
        this.appBar.setTag(null);
        // Makes the include's rebind requests go through this binding, so both are executed
        // together from executeBindings.
        setContainedBinding(toolbarInclude);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include can hold its own pending work, so this binding counts as pending if either
        // one has dirty bits.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so the first pass refreshes its views too.
        toolbarInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.title == variableId) {
            setTitle((String) variable);
        } else if (BindingIds.navigationClickListener == variableId) {
            setNavigationOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.navigationClickListener);
        super.requestRebind();
        }
        @Override
        public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included ToolbarBinding2; any other slot is not observed and
                // yields false.
                return onToolbarChanged((ToolbarBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding2 object, int fieldId) {
        // Only a whole-object change marks bit 0x1, and returning true lets the base class
        // schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener navigationClickListener = this.navigationClickListener;
        // Masks 0xc and 0xa pair each variable with invalidate-all. For example, setTitle("Home")
        // alone gives 0x2, so only setMenuTitle runs.
        if ((dirtyFlags & 0xcL) != 0) {
            toolbarInclude.setNavClickListener(navigationClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            toolbarInclude.setMenuTitle(title);
        }
        // Runs regardless of the flags, so the include applies whatever its setters just queued in
        // this same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
