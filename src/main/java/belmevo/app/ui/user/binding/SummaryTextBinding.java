/*
 * Binds two text views in a linear layout. setHint feeds label, taken from binding index 2 by the
 * base class, and setText feeds label2 at index 1. Each setter marks its own bit and requests a
 * rebind, and executeBindings updates only the view whose bit, or the full-refresh bit 0x4, is
 * set.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.user.UserCodes;

public class SummaryTextBinding extends TextBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    // Bit set of variables whose views still need to be rebound.
    private long dirtyFlags;

    private final LinearLayout container;

    private final TextView label2;

    public SummaryTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
            INCLUDES, VIEW_IDS));
    }

    private SummaryTextBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label2 = (TextView) bindings[1];
        this.label2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, which is part of both masks in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A HINT value that is not a CharSequence, or a TEXT value that is not a String, throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (UserCodes.HINT == variableId) {
            setHint((CharSequence) variable);
        } else if (UserCodes.TEXT == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHint(CharSequence hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.HINT);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.TEXT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence hint = this.hint;
        java.lang.String text = this.text;
        // For example, setText alone marks 0x2. The 0x6 test passes and label2 is updated, while
        // the 0x5 test fails and label keeps its hint.
        long dirtyFlagsOrHint = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label2, text);
        }
        if (dirtyFlagsOrHint != 0) {
            TextViewBindingAdapter.setText(this.label, hint);
        }
    }
}
