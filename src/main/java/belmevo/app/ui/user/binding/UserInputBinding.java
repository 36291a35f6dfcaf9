/*
 * Binds a scrollable form to three variables: a click listener, a text string and a hint. The
 * listener goes on a container, the text on an error text, and the hint on the edit field. Setters
 * store into fields inherited from FormBinding, set one dirty bit (1 listener, 2 text, 4 hint) and
 * request a rebind. invalidateAll sets 8, which every mask includes. executeBindings takes and
 * clears the bits under the lock and updates only the matching views.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.ViewIds;

public class UserInputBinding extends FormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tip text, icon and input layout are only found by id, in slots 4, 5 and 6. No
        // expressions are bound to them.
        sViewsWithIds.put(ViewIds.tip_text, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
        sViewsWithIds.put(ViewIds.input_layout, 6);
    }

    public UserInputBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root scroll view, 1 the container, 2 the error text, 3 the edit
        // text, and 4 to 6 as mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (UserCodes.CLICK_LISTENER == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (UserCodes.TEXT == variableId) {
            setText((String) variable);
            return true;
        } else if (UserCodes.HINT == variableId) {
            setHint((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // The value passed here is shown in errorText, not typed into the edit field.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(UserCodes.TEXT);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(UserCodes.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(UserCodes.HINT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long listenerChanged;
        long dirty;
        long textChanged;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        String text = this.text;
        String hint = this.hint;
        // Mask 9 selects the listener bit or the full-rebind bit, 0xa the text bit or full rebind,
        // and 0xc the hint bit or full rebind. For example, after only setHint("Name"), dirty is
        // 4, so only the edit field's hint changes. errorText and the listener keep their previous
        // values.
        listenerChanged = 9L & dirty;
        textChanged = 0xaL & dirty;
        if ((0xcL & dirty) != 0L) {
            // The hint is set directly on the edit text, not through a binding adapter.
            this.editText.setHint(hint);
        }
        if (listenerChanged != 0L) {
            // A null listener removes any listener on the container.
            this.container.setOnClickListener(onClickListener);
        }
        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(this.errorText, text);
        }
    }

    private UserInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the FormBinding constructor: edit text from slot 3, icon 5,
        // container 1, input layout 6, error text 2 and tip text 4.
        super(bindingComponent, view, 0, (AppCompatEditText) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[1], (TextInputLayout) bindings[6], (TextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.editText.setTag(null);
        this.container.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 start value with 8 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }
}
