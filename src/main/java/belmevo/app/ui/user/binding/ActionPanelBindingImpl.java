/*
 * Binds the panel's nine variables onto ten tagged views and an included error layout, using a bit
 * mask of pending changes. Each setter stores its value, sets its own bit and asks for a rebind.
 * executeBindings then takes and clears the mask under the object lock, and touches only views
 * whose mask test overlaps a set bit. Bit 0x400 means a full refresh and is part of every test, so
 * invalidateAll rebinds everything. The included errorView is invalidated, checked for pending
 * work and executed together with this binding.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import belmevo.app.ui.user.BR;
import belmevo.app.ui.user.R;
import belmevo.app.uikit.binding.ButtonBinding;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ActionPanelBindingImpl extends ActionPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve binding slots. The root includes view_common_error into slot 10,
        // error_container is found by id into slot 11, and slots 0 to 9 are tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_common_error"}, new int[] {10}, new int[] {belmevo.app.uikit.R.layout.view_common_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_container, 11);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x400 before
     * any pass runs. The bits are 0x1 errorView, 0x2 title, 0x4 visible, 0x8 buttonText, 0x10
     * actionClickListener, 0x20 loading, 0x40 buttonClickListener, 0x80 subtitle, 0x100
     * spannableText, 0x200 errorState and 0x400 full refresh. Bits 0x800 to 0x4000 are only added
     * to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final FrameLayout mboundView6;

    @NonNull
    private final Button mboundView7;

    @NonNull
    private final ProgressBar mboundView8;

    @NonNull
    private final View mboundView9;

    public ActionPanelBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the inflated root once and fills the twelve-element array that the
        // private constructor then reads by index.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }
    private ActionPanelBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 reserves local field slot 0, which onFieldChange maps to the included errorView.
        super(_bindingComponent, _root, 1
            , (ButtonBinding) _bindings[10]
            , (LinearLayout) _bindings[11]
            );
        // Links errorView to this binding as its container, so the included layout's bindings are
        // driven from here.
        setContainedBinding(this.errorView);
        this.mboundView0 = (FrameLayout) _bindings[0];
        // Clears the tag that mapBindings used to find each view; from here on, each view is
        // reached through its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) _bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) _bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) _bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) _bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) _bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ProgressBar) _bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) _bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(_root);
        // Queues the first full pass, so every view gets its first value on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x400, which every test in
        // executeBindings already includes.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included error layout also counts as pending for this binding.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other id returns false, which tells the caller that no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onErrorViewChanged((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorViewChanged(ButtonBinding ErrorViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false. No
        // test in executeBindings reads 0x1, because the included layout is refreshed by the
        // executeBindingsOn(errorView) call at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id and returns false for any id this layout does not declare.
        boolean variableSet = true;
        if (BR.spannableText == variableId) {
            setSpannableText((android.text.SpannableString) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.errorState == variableId) {
            setErrorState((java.lang.Boolean) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.visible == variableId) {
            // A null value for BR.visible throws NullPointerException when it is unboxed to
            // boolean.
            setVisible((boolean) variable);
        }
        else if (BR.buttonClickListener == variableId) {
            setButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.actionClickListener == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here keeps the same order: store the field, set its bit under the lock, notify
     * observers of this binding, then request a rebind. Setting the bit first means the pass the
     * request schedules will find it.
     */
    @Override
    public void setSpannableText(@Nullable android.text.SpannableString spannableText) {
        this.spannableText = spannableText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.spannableText);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setErrorState(@Nullable java.lang.Boolean errorState) {
        this.errorState = errorState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.errorState);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setButtonClickListener(@Nullable android.view.View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.buttonClickListener);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable android.view.View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.actionClickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step. A setter that runs during this pass sets
        // fresh bits and requests its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field into a local once, so all views in this pass see the same values.
        java.lang.String title = this.title;
        boolean visible = this.visible;
        java.lang.String buttonText = this.buttonText;
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;
        java.lang.Boolean loading = this.loading;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        java.lang.String subtitle = this.subtitle;
        android.text.SpannableString spannableText = this.spannableText;
        java.lang.Boolean errorState = this.errorState;

        boolean loadingOrError = false;
        int mboundView6OverlayColor = 0;
        // Runs when visible changes or on a full refresh. For example, visible true selects
        // R.color.overlay_visible, which getColorFromResource resolves against mboundView6; bits
        // 0x1000 or 0x800 record which branch was taken.
        if ((dirtyFlags & 0x404L) != 0) {
                if ((dirtyFlags & 0x404L) != 0) {
                    if (visible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            mboundView6OverlayColor = getColorFromResource(mboundView6, visible ? R.color.overlay_visible : R.color.overlay_hidden);
        }
        boolean loadingScalar = false;
        if ((dirtyFlags & 0x620L) != 0) {
            // safeUnbox turns a null loading into false.
            loadingScalar = safeUnbox(loading);
                if ((dirtyFlags & 0x620L) != 0) {
                    if (loadingScalar) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // the error state is only read while not loading
        boolean errorStateScalar = (dirtyFlags & 0x2000L) != 0 ? safeUnbox(errorState) : false;
        // Example: after setErrorState(TRUE) alone, the 0x620 test still passes, so loading is
        // re-read. With loading null, loadingScalar is false, 0x2000 is set, errorStateScalar is
        // true and loadingOrError is true. With loading TRUE, errorState is never unboxed and the
        // result is true.
        if ((dirtyFlags & 0x620L) != 0) {
            loadingOrError = loadingScalar ? true : errorStateScalar;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // errorView gets the raw Boolean, null included, whenever errorState changes or on a
            // full refresh; it is not combined with loading.
            errorView.setVisible(errorState);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mboundView1's visibility follows loadingOrError, so it shows while loading or in
            // error.
            ViewBindingAdapters.setVisible(this.mboundView1, null, loadingOrError);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            ImageView imageView = this.mboundView2;
            // The panel image is a fixed drawable, so it is loaded only on a full refresh (0x400).
            ImageViewBindingAdapters.loadImage(imageView, null, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.panel_image), null,
                    null, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, spannableText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The action listener goes on mboundView5, the view that shows spannableText.
            this.mboundView5.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The background drawable is built from the color chosen above. mboundView9's
            // visibility follows visible under the same test.
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6OverlayColor));
            ViewBindingAdapters.setVisible(this.mboundView9, visible, null);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.mboundView7.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, buttonText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The progress view's visibility follows the raw loading Boolean, not loadingOrError.
            ViewBindingAdapters.setVisible(this.mboundView8, loading, null);
        }
        // Runs the included error layout's bindings after this binding's own views, on every pass.
        executeBindingsOn(errorView);
    }
}
