/*
 * Binds a form page: a FrameLayout with a label, a progress bar, two containers, a helper text and
 * an action text, plus four included outlined-box layouts that the superclass holds as
 * primaryInput, primaryField, secondaryField and secondaryInput. Six variables (click listener,
 * title, subtitle, visible, loading and hint) each own one dirty bit, from 0x10 to 0x200. Bits 0x1
 * to 0x8 are set when one of the four children reports a change, and 0x400 marks a full refresh.
 * executeBindings snapshots and clears the bits, updates only the views whose masks match, then
 * runs each child's pending work. invalidateAll and hasPendingBindings also reach into all four
 * children.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackFormBinding extends DualInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: seven plain views (0 to 6) and four includes (7 to 10).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includeLayouts1 = { "view_common_edittext_outlinedbox", "view_common_edittext_outlinedbox", "view_common_clicktext_outlinedbox", "view_common_clicktext_outlinedbox" };
        int[] includeLayoutIds1 = { LayoutIds.view_common_edittext_outlinedbox, LayoutIds.view_common_edittext_outlinedbox, LayoutIds.view_common_clicktext_outlinedbox, LayoutIds.view_common_clicktext_outlinedbox };
        // Slots 7 and 8 are the two edittext boxes and slots 9 and 10 the two clicktext boxes, all
        // included under the view at slot 1, which is firstContainer.
        int[] includes1 = { 7, 8, 9, 10 };
        sIncludes.setIncludes(1, includeLayouts1, includes1, includeLayoutIds1);
                sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.LinearLayout firstContainer;
    @NonNull
    private final android.widget.TextView firstLabel;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout secondContainer;
    @NonNull
    private final android.widget.TextView helperView;
    @NonNull
    private final android.widget.TextView actionView;

    private long dirtyFlags = -1L;

    public TrackFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 8 and 7 as the OutlinedInputBinding2 arguments and slots 10 and 9 as the
        // OutlinedInputBinding ones. The 4 is the number of child bindings watched as observable
        // fields.
        super(bindingComponent, root, 4, (OutlinedInputBinding2) bindings[8], (OutlinedInputBinding) bindings[10],
                (OutlinedInputBinding) bindings[9], (OutlinedInputBinding2) bindings[7]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.firstContainer = (LinearLayout) bindings[1];
        this.firstContainer.setTag(null);
        this.firstLabel = (TextView) bindings[2];
        this.firstLabel.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.secondContainer = (LinearLayout) bindings[4];
        this.secondContainer.setTag(null);
        this.helperView = (TextView) bindings[5];
        this.helperView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        // Registers each included binding as contained by this one, so its pending work runs from
        // this binding's executeBindings.
        setContainedBinding(this.primaryInput);
        setContainedBinding(this.primaryField);
        setContainedBinding(this.secondaryField);
        setContainedBinding(this.secondaryInput);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets bit 0x4 only when the child reports a change to all of its fields (_all). Any other
     * field id returns false, so that change is not counted here.
     */
    private boolean onChangeFirstEditText(OutlinedInputBinding2 Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    /**
     * Sets bit 0x2 in the same way, for the child at local field id 1.
     */
    private boolean onChangeFirstClickText(OutlinedInputBinding Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    /**
     * Sets bit 0x1 for the child at local field id 0.
     */
    private boolean onChangeSecondClickText(OutlinedInputBinding Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    /**
     * Sets bit 0x8 for the child at local field id 3.
     */
    private boolean onChangeSecondEditText(OutlinedInputBinding2 Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child is enough to keep the whole form pending, even when this binding's own
        // flags are clear.
        if (secondaryInput.hasPendingBindings()) {
            return true;
        }
        if (primaryInput.hasPendingBindings()) {
            return true;
        }
        if (secondaryField.hasPendingBindings()) {
            return true;
        }
        if (primaryField.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so a full pass rewrites each
                // view. Each child is invalidated too before the rebind is requested.
                dirtyFlags = 0x400L;
        }
        secondaryInput.invalidateAll();
        primaryInput.invalidateAll();
        secondaryField.invalidateAll();
        primaryField.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the watched child. Cases 0 to 3 route to the handlers that
        // set bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondClickText((OutlinedInputBinding) object, fieldId);
            case 1 :
                return onChangeFirstClickText((OutlinedInputBinding) object, fieldId);
            case 2 :
                return onChangeFirstEditText((OutlinedInputBinding2) object, fieldId);
            case 3 :
                return onChangeSecondEditText((OutlinedInputBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The actionClickListener id goes to setClickListener and formTitle goes to setTitle. Any
        // other unknown id returns false.
        if (TrackIntegers.actionClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.formTitle == variableId) {
            setTitle((String) variable);
        }
        else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (TrackIntegers.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (TrackIntegers.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (TrackIntegers.hint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // Bit 0x20 reapplies the helper view's text (mask 0x420).
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.formTitle);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        // Bit 0x80 recomputes the visibility of both containers (masks 0x580 and 0x480).
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(TrackIntegers.visible);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x100 affects the progress bar (mask 0x500) and the first container (mask 0x580).
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(TrackIntegers.loading);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x10 reapplies the action view's listener (mask 0x410).
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.actionClickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // Bit 0x40 reapplies the action view's text (mask 0x440).
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        // Bit 0x200 updates the first label's text and visibility (mask 0x600).
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(TrackIntegers.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        boolean visible = this.visible;
        boolean loading = this.loading;
        java.lang.String hint = this.hint;

        boolean hideFirstContainer = false;
        boolean hideSecondContainer = false;

        if ((dirtyFlags & 0x580L) != 0) {
            if((dirtyFlags & 0x580L) != 0) {
                dirtyFlags |= (visible) ? 0x1000L : 0x800L ;
            }

            if ((dirtyFlags & 0x480L) != 0) {
                // This is the inverse of visible: visible = false gives true. It is computed only
                // when bit 0x80 or 0x400 is set.
                hideSecondContainer = !visible;
            }
        }
        // Outside its mask the value stays false, but it is read only under that same mask.
        // Example: loading = false gives hideProgress = true.
        boolean hideProgress = ((dirtyFlags & 0x500L) != 0) ? !loading : false;
        // TextUtils.isEmpty treats null and "" alike, so a missing hint gives true.
        boolean hintEmpty = ((dirtyFlags & 0x600L) != 0) ? TextUtils.isEmpty(hint) : false;
        if ((dirtyFlags & 0x580L) != 0) {
            // The value is true whenever visible is true, and otherwise equals loading. Examples:
            // visible = false with loading = true gives true; with loading = false it gives false.
            hideFirstContainer = visible ? true : loading;
        }

        if ((dirtyFlags & 0x580L) != 0) {
            ViewBindingAdapters.setVisible(firstContainer, null, hideFirstContainer);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(firstLabel,hint);
            ViewBindingAdapters.setVisible(firstLabel, null, hintEmpty);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            ViewBindingAdapters.setVisible(progressBar, null, hideProgress);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            ViewBindingAdapters.setVisible(secondContainer, null, hideSecondContainer);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(helperView,title);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Calls TextView.setText directly instead of TextViewBindingAdapter.setText, so it
            // skips the adapter's unchanged-text check and assigns the text on every matching
            // pass.
            actionView.setText(subtitle);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            actionView.setOnClickListener(clickListener);
        }
        // Children run after this binding's own views, and each does only its own pending work.
        executeBindingsOn(secondaryInput);
        executeBindingsOn(primaryInput);
        executeBindingsOn(secondaryField);
        executeBindingsOn(primaryField);
    }
    /* flag mapping
        flag 0 (0x1L): second click text
        flag 1 (0x2L): first click text
        flag 2 (0x4L): first edit text
        flag 3 (0x8L): second edit text
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): title
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): visible
        flag 8 (0x100L): loading
        flag 9 (0x200L): hint
        flag 10 (0x400L): all
    flag mapping end*/
}
