/*
 * Binds a track-number row: a title view and a value view inside a container. The text variable
 * goes to the value view and the color variable to the title view. Dirty bits: 0x1 text, 0x2
 * color, 0x4 invalidate-all. The title's font text is a fixed string applied only on an
 * invalidate-all pass.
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
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class UserCenterTrackNumBinding extends UserCenterTrackNumBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView valueView;
    private long mDirtyFlags = -1;

    public UserCenterTrackNumBinding(final DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root container, 1 the title view, 2 the value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserCenterTrackNumBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                );
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, which every mask in executeBindings includes, so the first pass sets
            // color, font text and value.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // TEXT expects a CharSequence and TEXT_COLOR an Integer. A null Integer throws
        // NullPointerException on unboxing.
        if (UserCodes.TEXT == variableId) {
            this.setText((CharSequence) variable);
        } else if (UserCodes.TEXT_COLOR == variableId) {
            this.setTextColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(UserCodes.TEXT);
        super.requestRebind();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(UserCodes.TEXT_COLOR);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence text = this.text;
        int textColor = this.textColor;

        if ((dirtyFlags & 0x6L) != 0) {
            // If setTextColor was never called, the first pass applies 0, which is a fully
            // transparent color.
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4 reaches this, so it runs on the first pass and after invalidateAll,
            // never on a text or color change alone.
            TextViewBindingAdapters.setFontText(this.titleView, "a001");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setText sets 0x1. 0x1 & 0x5 is non-zero, so the value view is updated. 0x1
            // & 0x6 is 0, so the title color is left alone.
            TextViewBindingAdapter.setText(this.valueView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
