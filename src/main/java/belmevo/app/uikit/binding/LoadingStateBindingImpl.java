/*
 * Binds a list container that switches between a loading spinner, the list, and an error or empty
 * view held in a scroll view. Each of the seven setters stores its value in a field inherited from
 * RecyclerContainerBinding, sets one dirty bit and requests a rebind. executeBindings reads those
 * fields back, derives visibility from the three Boolean flags, and forwards text, captions and
 * the retry listener to the included error and empty bindings. It then runs their pending
 * bindings. No observables are registered, so field changes never trigger work.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class LoadingStateBindingImpl extends RecyclerContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViews;

    static {
        // There are seven bound views. The empty container at index 4 includes view_common_error
        // at index 5 and view_common_empty at index 6. No views are mapped by id, so sViews is
        // null.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, new String[]{"view_common_error", "view_common_empty"}, new int[]{5, 6}, new int[]{LayoutIds.commonError, LayoutIds.commonEmpty});
        sViews = null;
    }

    /**
     * Bit map: 0x1 error message, 0x2 error title, 0x4 retry listener, 0x8 show empty, 0x10 show
     * error, 0x20 empty title, 0x40 loading, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViews));
    }

    private final ProgressBar progressBar;
    private final NestedScrollView scrollView;
    private final FrameLayout emptyContainer;
    private final ButtonBinding commonErrorBinding;
    private final ImageTextBinding commonEmptyBinding;

    private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 1 is the list and index 0 the container root. The local field count is 0 because
        // nothing here is observable.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (FrameLayout) bindings[0]);

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[4];
        this.emptyContainer.setTag(null);
        this.commonErrorBinding = (ButtonBinding) bindings[5];
        // Each include is registered as a child binding of this one, and both are also checked in
        // hasPendingBindings and invalidated in invalidateAll.
        setContainedBinding(this.commonErrorBinding);
        this.commonEmptyBinding = (ImageTextBinding) bindings[6];
        setContainedBinding(this.commonEmptyBinding);
        this.list.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (commonEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 0x80, which every mask in executeBindings includes, so one rebind
            // refreshes every view. The two includes are invalidated on their own.
            mDirtyFlags = 128;
        }
        commonErrorBinding.invalidateAll();
        commonEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.errorMessage == variableId) {
            setErrorMessage( (String) variable);
        } else if (BindingIds.errorTitle == variableId) {
            setErrorTitle( (String) variable);
        } else if (BindingIds.retryListener == variableId) {
            setRetryListener( (View.OnClickListener) variable);
        } else if (BindingIds.showEmpty == variableId) {
            setShowEmpty( (Boolean) variable);
        } else if (BindingIds.showError == variableId) {
            setShowError( (Boolean) variable);
        } else if (BindingIds.emptyTitle == variableId) {
            setEmptyTitle( (String) variable);
        } else if (BindingIds.loading == variableId) {
            setLoading( (Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in the inherited label field, which executeBindings reads back as the empty view's
     * text.
     */
    public void setEmptyTitle(String emptyTitle) {
        this.label = emptyTitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.emptyTitle);
        super.requestRebind();
    }
    /**
     * Stored in subtitle, which executeBindings passes to the error view as its caption.
     */
    public void setErrorTitle(String errorTitle) {
        this.subtitle = errorTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.errorTitle);
        super.requestRebind();
    }
    /**
     * Stored in enabled. This value drives the empty view's visibility and, together with the
     * error flag, the scroll view's visibility.
     */
    public void setShowEmpty(Boolean showEmpty) {
        this.enabled = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.showEmpty);
        super.requestRebind();
    }
    /**
     * Stored in the inherited loading field, which executeBindings reads back as the error flag.
     */
    public void setShowError(Boolean showError) {
        this.loading = showError;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.showError);
        super.requestRebind();
    }
    /**
     * Stored in the inherited showEmpty field, which executeBindings reads back as the loading
     * flag for the spinner and the list.
     */
    public void setLoading(Boolean loading) {
        this.showEmpty = loading;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }
    /**
     * Stored in hint, which executeBindings passes to the error view as its button text.
     */
    public void setErrorMessage(String errorMessage) {
        this.hint = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.errorMessage);
        super.requestRebind();
    }
    /**
     * Stored in clickListener, which executeBindings passes to the error view's setClickListener.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        this.clickListener = retryListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.retryListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String errorMessage = this.hint;
        String errorTitle = this.subtitle;
        View.OnClickListener retryListener = this.clickListener;
        int viewEmptyCount1 = 0;
        Boolean boolEmpty = this.enabled;
        Boolean boolError = this.loading;
        String empty = this.label;
        // Each mask pairs a variable's bit with 0x80: 0xA0 for the empty title, 0xC0 for loading,
        // and 0x98 for either visibility flag.
        long dirtyFlagsEmpty = dirtyFlags & 0xA0L;
        Boolean boolLoading = this.showEmpty;
        long dirtyFlagsLoading = dirtyFlags & 0xC0L;
        boolean boolLoading1 = false;
        if (dirtyFlagsLoading != 0) {
            // safeUnbox turns null into false, so a null loading value gives the list true and the
            // spinner null.
            boolLoading1 = !ViewDataBinding.safeUnbox(boolLoading);
        }

        long dirtyFlagsVisibility = dirtyFlags & 0x98L;
        if (dirtyFlagsVisibility != 0) {
            // The scroll view holding the error and empty views shows while either of them is shown.
            boolean hasEmptyOrError = ViewDataBinding.safeUnbox(boolEmpty) | ViewDataBinding.safeUnbox(boolError);
            if (dirtyFlagsVisibility != 0) {
                if (hasEmptyOrError) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: show empty null and show error true unbox to false | true, giving 0
            // (View.VISIBLE). If both are false or null, the result is 8 (View.GONE).
            if (hasEmptyOrError) {
                viewEmptyCount1 = 0;
            } else {
                viewEmptyCount1 = 8;
            }
        }
        if (dirtyFlagsLoading != 0) {
            // The spinner is given the loading flag and the list its negation.
            ViewBindingAdapters.setVisible(this.progressBar, boolLoading, null);
            ViewBindingAdapters.setVisible(this.list, boolLoading1, null);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.scrollView.setVisibility(viewEmptyCount1);
        }
        // Each include setter runs only when its own bit or 0x80 is set, so unchanged values are
        // not pushed again.
        if ((dirtyFlags & 0x82L) != 0) {
            this.commonErrorBinding.setCaption(errorTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.commonErrorBinding.setVisible(boolError);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.commonErrorBinding.setButtonText(errorMessage);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.commonErrorBinding.setClickListener(retryListener);
        }
        if (dirtyFlagsEmpty != 0) {
            this.commonEmptyBinding.setText(empty);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.commonEmptyBinding.setVisible(boolEmpty);
        }
        // Runs both includes' bindings now, so the values set above reach their views in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.commonErrorBinding);
        ViewDataBinding.executeBindingsOn(this.commonEmptyBinding);
    }

}
