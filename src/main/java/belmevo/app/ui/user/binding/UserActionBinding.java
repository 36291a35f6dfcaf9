/*
 * Binds a row layout to two variables, a title string and a click listener, showing the title in
 * one text and putting the listener on a second text. Each setter stores its value in the
 * inherited field, sets one bit in dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears the bits under the object lock and touches only the views whose bits are set. Bit 1
 * is the listener, bit 2 the title and bit 4 a full rebind. invalidateAll sets bit 4, and the
 * constructor calls it, so the first pass writes every view.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class UserActionBinding extends UserLinkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id and stored in binding slot 3, but no expression is bound to
        // it.
        sViewsWithIds.put(ViewIds.divider, 3);
    }

    public UserActionBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills four slots: slot 0 is the root layout, slot 2 becomes firstText, slot
        // 1 secondText and slot 3 the divider, as the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id fails the cast with a
        // ClassCastException.
        if (UserCodes.ACTION_CLICK_LISTENER == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (UserCodes.ACTION_TITLE == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(UserCodes.ACTION_CLICK_LISTENER);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(UserCodes.ACTION_TITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long listenerChanged;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        String title = this.title;
        // Mask 5 selects the listener bit or the full-rebind bit, and mask 6 the title bit or the
        // full-rebind bit. For example, after setTitle alone dirty is 2, so only firstText is
        // written. After construction dirty is 4 and all three steps run.
        listenerChanged = 5L & dirty;
        long titleChanged = 6L & dirty;
        if (titleChanged != 0L) {
            TextViewBindingAdapter.setText(this.firstText, title);
        }
        if ((dirty & 4L) != 0L) {
            // This fixed string is written only on a full rebind, since no variable feeds it.
            TextViewBindingAdapters.setFontText(this.secondText, "f012");
        }
        if (listenerChanged != 0L) {
            // A null listener removes any listener previously set on the second text.
            this.secondText.setOnClickListener(onClickListener);
        }
    }

    private UserActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(view);
        // invalidateAll replaces the -1 start value of dirtyFlags with the full-rebind bit and
        // schedules the first executeBindings.
        this.invalidateAll();
    }
}
