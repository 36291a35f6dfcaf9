/*
 * Binds a MessageMainViewModel to a swipe-to-refresh list screen with an included app bar. Unlike
 * plain setters, it observes three observable fields of the view model through updateRegistration:
 * items, loadingState and title. A change inside any of them reaches onFieldChange and sets a
 * dirty bit even though the view model itself was not replaced. executeBindings reads those fields
 * and re-registers on the current instances. It then updates list and empty-state visibility, the
 * refresh spinner and the empty text, and finally runs the toolbar binding's own pending work.
 * invalidateAll and hasPendingBindings also forward to the toolbar so that it refreshes and
 * reports together with this binding.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 列表
 */
public class ListRefreshBinding extends ItemSwipeRefreshBinding {
   
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes appbar_common_outline, whose binding is stored in slot 5 of
        // the 7-slot array. empty_image is found by its id and stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"appbar_common_outline"},
            new int[] {5}, new int[] {belmevo.app.uikit.LayoutIds.appbar_common_outline});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(belmevo.app.ui.user.ViewIds.empty_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListRefreshBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the registration slots 0 to 3 that onFieldChange
        // handles. Array slot 5 becomes the toolbar, 6 the empty image, 4 the recycler, 2 the
        // empty view, 1 the refresh layout and 3 the empty text.
        super(bindingComponent, root, 4
            , (belmevo.app.uikit.binding.AppBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it appears in every mask tested in
                // executeBindings. The toolbar is invalidated as well because its views are
                // updated by its own binding.
                mDirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings runs the toolbar's
        // bindings at the end of every pass.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. A value of another type throws ClassCastException,
        // while null is allowed and leaves every derived value at its default.
        if (belmevo.app.ui.user.UserCodes.viewModel == variableId) {
            setViewModel((belmevo.app.ui.user.msg.main.MessageMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevo.app.ui.user.msg.main.MessageMainViewModel viewModel) {
        // 0x10 is in every mask below, so replacing the view model rereads all three observables
        // and moves the registrations onto the new instances.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each handler sets its bit
        // only when fieldId equals UserCodes._all and then returns true, which tells the base
        // class that a rebind is needed. Any other fieldId returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeAppbar((belmevo.app.uikit.binding.AppBarBinding) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 recomputes the list size and both visibility flags.
     */
    private boolean onChangeList(androidx.databinding.ObservableArrayList<java.lang.Object> List, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes the refresh state from loadingState.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(belmevo.app.uikit.binding.AppBarBinding Appbar, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads the title string into emptyText.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives afterwards sets
        // its bit again and is applied in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = 0;
        belmevo.app.ui.user.msg.main.MessageMainViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> List = null;
        boolean emptyValue = false;
        boolean countGreaterThanZero = false;
        boolean isCountIsZero = false;
        androidx.databinding.ObservableInt Count1 = null;
        java.lang.String TitleValue = null;
        int listSize = 0;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        // 0x3b is the union of the three inner masks, so the view model is read only when the
        // list, count, title, view model or full-refresh bit is dirty.
        if ((dirtyFlags & 0x3bL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        // A null view model leaves List null. updateRegistration(0, null) then
                        // drops the listener on any previous list, and listSize stays 0, so
                        // countGreaterThanZero is false and emptyValue is true. With 3 items,
                        // listSize is 3, which gives true and false.
                        if (viewModel != null) {
                            // read viewModel.list
                            List = viewModel.items;
                        }
                        updateRegistration(0, List);
                    if(List != null) {
                        // read viewModel.list.size()
                        listSize = List.size();
                    }


                        // read viewModel.list.size() > 0
                        countGreaterThanZero = (listSize) > (0);
                        // read !viewModel.list.size() > 0
                        emptyValue = !countGreaterThanZero;
                }
                // A null loadingState and a value of 0 both make isCountIsZero true; a get()
                // result of 2 makes it false.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.count
                            Count1 = viewModel.loadingState;
                        }
                        updateRegistration(1, Count1);
                    if(Count1 != null) {
                        // read viewModel.count.get()
                        Count = Count1.get();
                    }


                        // read viewModel.count.get() == 0
                        isCountIsZero = (Count) == (0);
                }
                // If either the view model or its title field is null, TitleValue stays null and
                // emptyText is set to null.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            Title = viewModel.title;
                        }
                        updateRegistration(3, Title);
                    if(Title != null) {
                        // read viewModel.title.get()
                        TitleValue = Title.get();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both views get their value in the same argument slot of setVisible, and the two
            // values are always opposites: emptyValue for recyclerView and countGreaterThanZero
            // for emptyView.
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.recyclerView, null, emptyValue);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.emptyView, null, countGreaterThanZero);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The spinner is shown exactly while loadingState reads 0, which includes the case
            // where it is null.
            this.refreshLayout.setRefreshing(isCountIsZero);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, TitleValue);
        }
        // Runs the toolbar binding's pending updates in this same pass, after this layout's own
        // views have been updated.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
