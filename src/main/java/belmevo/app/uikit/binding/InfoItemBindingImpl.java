/*
 * Binds four strings and a click listener onto a row made of one LinearLayout and four TextViews.
 * For three of those views it also passes an emptiness flag to setVisible. Each setter stores its
 * value in an inherited field, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then updates only the views whose bits are set. Bits: 0x1 title, 0x2 subtitle, 0x4 value, 0x8
 * click listener, 0x10 label, 0x20 full invalidation.
 */
package belmevo.app.uikit.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class InfoItemBindingImpl extends TextItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id lookups. mapBindings finds all five views by their
        // binding tags, so each is cleared with setTag(null) after it is taken.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout titleView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final TextView subtitleView;
    private final TextView valueView;
    private long mDirtyFlags = -1L;
    public InfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0 and onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            );
        this.titleView = (LinearLayout) bindings[0];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        this.leftButton = (TextView) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) bindings[4];
        this.rightButton.setTag(null);
        this.setRootTag(root);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The itemTitle id goes to setTitle and the plain title id goes to setLabel, so callers
        // must use the id that matches the view they mean.
        if (BindingIds.itemTitle == variableId) {
            setTitle((String) variable);
        }
        else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingIds.value == variableId) {
            setValue((String) variable);
        }
        else if (BindingIds.itemClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.title == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }
    public void setValue(@Nullable String value) {
        // Stored in the inherited description field, which executeBindings reads as the value.
        this.description = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.value);
        super.requestRebind();
    }
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.itemTitle);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.onClick = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.itemClickListener);
        super.requestRebind();
    }
    public void setLabel(@Nullable String label) {
        // Stored as caption; executeBindings writes it into subtitleView.
        this.caption = label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        String value = this.description;
        View.OnClickListener clickListener = this.onClick;
        String label = this.caption;
        // valueEmpty stays false unless its bit is set, and in that case the value isn't pushed
        // anyway.
        boolean valueEmpty = false;
        long dirtyFlags_1 = dirtyFlags & 0x21L;
        // TextUtils.isEmpty is true for both null and "", so a null title is treated the same as
        // an empty one.
        boolean titleEmpty = dirtyFlags_1 != 0 ? TextUtils.isEmpty(title) : false;
        long dirtyFlags_2 = dirtyFlags & 0x22L;
        boolean subtitleEmpty = dirtyFlags_2 != 0 ? TextUtils.isEmpty(subtitle) : false;
        long dirtyFlags_4 = dirtyFlags & 0x24L;
        if (dirtyFlags_4 != 0) {
            valueEmpty = TextUtils.isEmpty(value);
        }
        long dirtyFlags_8 = dirtyFlags & 0x28L;

        // 0x30 covers the label bit and full invalidation; the label is written into subtitleView.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, label);
        }
        // The title is written into valueView, and its emptiness flag goes to setVisible for that
        // view. For example, setTitle("") gives flags 0x1; 0x1 & 0x21 is nonzero, so titleEmpty is
        // true.
        if (dirtyFlags_1 != 0) {
            TextViewBindingAdapter.setText(this.valueView, title);
            ViewBindingAdapters.setVisible(this.valueView, null, titleEmpty);
        }
        // Both buttons receive the same listener, so a click on either one reaches a single
        // handler.
        if (dirtyFlags_8 != 0) {
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
        if (dirtyFlags_4 != 0) {
            TextViewBindingAdapter.setText(this.leftButton, value);
            ViewBindingAdapters.setVisible(this.leftButton, null, valueEmpty);
        }
        if (dirtyFlags_2 != 0) {
            // The subtitle goes through the app's setFontText adapter rather than the stock
            // setText used for the other views.
            TextViewBindingAdapters.setFontText(this.rightButton, subtitle);
            ViewBindingAdapters.setVisible(this.rightButton, null, subtitleEmpty);
        }
    }
}
