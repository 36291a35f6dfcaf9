/*
 * Binds a selectable row: each setter stores a value, sets a dirty bit, notifies the property id
 * and requests a rebind. executeBindings then updates only the views tied to the changed bits.
 * Some values live in fields under other names: the summary is kept in label and the label in
 * hint, and the getters read them back from there. Bit 0x80 from invalidateAll is in every mask,
 * so a full refresh touches every view.
 */
package belmevo.app.guidepages;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class ItemSelectableBinding extends ImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleView;
    private final MaterialTextView summaryView;
    private final View divider;
    private final ConstraintLayout container;
    /**
     * Bits: 0x2 summary, 0x4 visible, 0x8 label text (kept in hint), 0x10 checked, 0x20 selected,
     * 0x40 clickListener, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectableBinding(DataBindingComponent component, View root) {
        // The six slots are 0 container, 3 titleView, 4 summaryView and 5 divider, while slots 1
        // and 2 are image views handed to the parent constructor.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSelectableBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        leftImage.setTag(null);

        container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        titleView = (TextView) bindings[3];
        titleView.setTag(null);

        summaryView = (MaterialTextView) bindings[4];
        summaryView.setTag(null);

        divider = (View) bindings[5];
        divider.setTag(null);
        rightImage.setTag(null);

        // This links the binding to the root view and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x80, which every mask in executeBindings includes.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Id 299 is unboxed to setSelected's boolean parameter, so
        // passing null for it throws NullPointerException.
        if (95 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (332 == variableId) {
            setSummary((java.lang.String) variable);
        } else if (347 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (346 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (306 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (299 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (184 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    public void setChecked(java.lang.Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void setSummary(java.lang.String summary) {
        // The value is kept in the label field; getSummary returns it, and executeBindings shows
        // it in summaryView.
        this.label = summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String label) {
        // The value is kept in hint; getLabel returns it, and it becomes titleView's text.
        this.hint = label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    public void setVisible(java.lang.Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public String getSummary() {
        return label;
    }

    @Override
    public String getLabel() {
        return hint;
    }

    public void setDescription(java.lang.String description) {
        this.summary = description;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String summary;
        java.lang.Boolean visible;
        java.lang.String hint;
        java.lang.Boolean checked;
        boolean selected;
        android.view.View.OnClickListener clickListener;

        final boolean boolTmp0_visible;

        final boolean boolTmp0_hint;

        boolean boolTmp0_checked = false;

        // The flags are read and zeroed together under the lock, so any bit set afterwards waits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        summary = this.label;
        visible = this.visible;
        hint = this.hint;
        checked = this.checked;
        selected = this.selected;
        clickListener = this.clickListener;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns null into false, so a null or false visible gives true; for example,
            // visible = true gives false.
            boolTmp0_visible = !ViewDataBinding.safeUnbox(visible);
        } else {
            boolTmp0_visible = false;
        }

        // For example, a hint of "" or null gives true and "Step 1" gives false, and the result
        // feeds the third setVisible argument for titleView.
        if ((dirtyFlags & 0x88L) != 0) {

            // read TextUtils.isEmpty(hint)
            boolTmp0_hint = TextUtils.isEmpty(hint);
        } else {
            boolTmp0_hint = false;
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // A null or false checked gives true; the variable starts as false above because it is
            // only set and used under mask 0x90.
            boolTmp0_checked = !ViewDataBinding.safeUnbox(checked);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // selected (bit 0x20) sets the selected state on both the left image and summaryView.
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setSelectedState(leftImage, selected);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setSelectedState(summaryView, selected);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The negated visible value goes in the second argument for leftImage and summaryView
            // and in the third argument for rightImage.
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(leftImage, boolTmp0_visible, null);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(summaryView, boolTmp0_visible, null);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(rightImage, null, boolTmp0_visible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // read container.setOnClickListener(clickListener)
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // For example, setLabel("Step 1") sets 0x8, and 0x8 & 0x88 is nonzero, so titleView's
            // text and visibility update while the other blocks are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, hint);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(titleView, null, boolTmp0_hint);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // summaryView shows the value stored by setSummary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryView, summary);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(divider, null, boolTmp0_checked);
        }

    }
}
