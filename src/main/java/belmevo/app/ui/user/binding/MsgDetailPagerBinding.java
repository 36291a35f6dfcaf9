/*
 * Drives a ViewPager from a MessageDetailViewModel, with an included app bar bound alongside. The
 * model's items list goes to MessageDetailPagerAdapter.refreshPager and its selectedIndex value
 * goes to setCurrentPage. Setting the view model marks bit 0x8. executeBindings then reads both
 * observables and registers this binding on them in slots 0 and 1, so later changes come back
 * through onFieldChange as bits 0x1 or 0x2. Bit 0x10 is the full refresh and is part of every
 * test.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.ui.user.BR;
import belmevo.app.ui.user.msg.item.MessageDetailViewModel;
import belmevo.app.ui.user.msg.item.MessageItem;
import belmevo.app.ui.user.msg.detail.common.MessageDetailPagerAdapter;
import belmevo.app.uikit.R;
import belmevo.app.uikit.binding.AppBarBinding;

public class MsgDetailPagerBinding extends AppbarPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: the root includes appbar_common_outline into slot 2, and the
        // pager is tagged into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"appbar_common_outline"}, new int[] {2}, new int[] {R.layout.appbar_common_outline});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public MsgDetailPagerBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private MsgDetailPagerBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The three local fields are 0 for the items list, 1 for the selectedIndex int and 2 for
        // the included appbar.
        super(_bindingComponent, _root, 3
            , (AppBarBinding) _bindings[2]
            , (ViewPager) _bindings[1]
            );
        setContainedBinding(this.appbar);
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10 and invalidates the app bar too, so the pager
                // and the app bar are both rebound on the next pass.
                mDirtyFlags = 0x10L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList<MessageItem>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onAppbarChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<MessageItem> ListViewModel, int fieldId) {
        // A list change with BR._all marks 0x1, which passes the 0x19 test but not 0x1a. Only
        // refreshPager reruns, and the current page is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt CountViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppbarChanged(AppBarBinding AppbarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No test in executeBindings reads 0x4; the app bar is refreshed by
                    // executeBindingsOn(appbar) at the end of each pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailViewModel viewModel = this.viewModel;
        // These stay null, and the count stays 0, when viewModel is null or their bits are not
        // dirty.
        ObservableArrayList<MessageItem> listViewModel = null;
        int countViewModelCount = 0;
        ObservableInt countViewModel = null;

        // 0x1b is the union of the two inner tests. Example: selectedIndex.set(3) marks 0x2, so
        // 0x19 fails and the list is neither read nor re-registered. 0x1a passes,
        // countViewModelCount becomes 3 and only setCurrentPage(pager, 3) runs.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            listViewModel = viewModel.items ;
                        }
                        // updateRegistration moves this binding's listener from the previous list
                        // to this one; with a null list it only drops the old registration.
                        updateRegistration(0, listViewModel);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            countViewModel = viewModel.selectedIndex ;
                        }
                        updateRegistration(1, countViewModel);
                        if (countViewModel != null) {
                            // A null view model or selectedIndex leaves the count at 0, so the
                            // pager is sent to page 0.
                            countViewModelCount = countViewModel.get() ;
                        }
                    }
                }
        if ((dirtyFlags & 0x19L) != 0) {
            // The same 0x19 test guards reading and applying the list. refreshPager gets null when
            // the view model or its items is null.
            MessageDetailPagerAdapter.refreshPager(this.pager, listViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MessageDetailPagerAdapter.setCurrentPage(this.pager, countViewModelCount);
        }
        // The app bar's bindings run after the pager's, on every pass.
        ViewDataBinding.executeBindingsOn(appbar);
    }
}
