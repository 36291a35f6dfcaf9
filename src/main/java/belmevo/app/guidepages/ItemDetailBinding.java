/*
 * Binds seven values to a row layout of six views: a container, icon, label, titleView,
 * titleTextView and divider. Each setter stores its value in a field inherited from
 * ItemFieldsBinding, sets one bit in mDirtyFlags, notifies the property id and requests a rebind.
 * Later, executeBindings takes and clears the bits under the lock and updates only the views whose
 * inputs changed. invalidateAll sets bit 0x80, which every mask in executeBindings includes, so it
 * forces a refresh of every view.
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

public class ItemDetailBinding extends ItemFieldsBinding {

    /**
     * Both are null, so mapBindings finds every view through its layout tag; nothing is included
     * and no view is found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleView;
    private final TextView titleTextView;
    private final View divider;
    private final ConstraintLayout container;
    /**
     * Bits: 0x1 expanded, 0x2 checked, 0x4 enabled, 0x8 description, 0x10 title, 0x20 subtitle,
     * 0x40 clickListener, 0x80 full refresh. The field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailBinding(DataBindingComponent component, View root) {
        // mapBindings fills a six-slot array: 0 container, 1 icon, 2 label, 3 titleView, 4
        // titleTextView, 5 divider.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        // Each view's tag is cleared once the view has been captured into its field.
        label.setTag(null);
        icon.setTag(null);

        container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        titleView = (TextView) bindings[3];
        titleView.setTag(null);

        titleTextView = (TextView) bindings[4];
        titleTextView.setTag(null);

        divider = (View) bindings[5];
        divider.setTag(null);

        // setRootTag links this binding to the root view so it can be found from the view later,
        // and invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is watched because the field count is 0, so no field change is ever
        // handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until an executeBindings pass clears the flags, and
            // again after any setter runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 overwrites any pending bits, and since every mask in executeBindings contains
            // it, the next pass refreshes every view.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns true, while an unknown id returns false
        // and changes nothing. Id 299 is unboxed to setChecked's boolean parameter, so passing
        // null for it throws NullPointerException.
        if (306 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (299 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (103 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (95 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (332 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (346 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (184 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDescription(java.lang.String description) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // the property id, then request a rebind. Here the bit is 0x8, and only the label text
        // depends on it.
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setEnabled(java.lang.Boolean enabled) {
        // Bit 0x4 drives the visibility of label, icon and titleTextView, and a null value counts
        // as false.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        // Bit 0x2 selects the text colours of label and titleTextView.
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    public void setExpanded(java.lang.Boolean expanded) {
        // Bit 0x1 affects only the divider.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.Boolean expanded;
        boolean checked;
        final boolean boolTmp0_checked;
        android.view.View.OnClickListener clickListener;
        java.lang.Boolean enabled;
        int colorPrimarySurface;
        final boolean boolTmp0_enabled;
        int textColorPrimaryDisableOnly;
        java.lang.String description;
        java.lang.String title;
        java.lang.String subtitle;

        // This is initialised because it is only computed under mask 0xa0, and it is read only
        // under that same mask.
        boolean boolTmp0_subtitle = false;

        // The flags are read and zeroed in one locked step, so a bit set by a setter after this
        // point stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        expanded = this.expanded;
        checked = this.checked;
        enabled = this.enabled;
        description = this.description;
        title = this.title;
        subtitle = this.subtitle;
        clickListener = this.clickListener;

        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox maps null to false, so a null or false expanded gives true here. For
            // example, expanded = true gives false, which goes to the divider at the end.
            boolTmp0_checked = !ViewDataBinding.safeUnbox(expanded);
        } else {
            boolTmp0_checked = false;
        }

        if ((dirtyFlags & 0x82L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            // Both colours follow checked: true picks color_primary_surface and false picks
            // text_color_primary_disable_only, each resolved through the given view.
            colorPrimarySurface = checked ? getColorFromResource(label, belmevo.app.R.color.color_primary_surface) : getColorFromResource(label, belmevo.app.R.color.text_color_primary_disable_only);
            textColorPrimaryDisableOnly = checked ? getColorFromResource(titleTextView, belmevo.app.R.color.color_primary_surface) : getColorFromResource(titleTextView, belmevo.app.R.color.text_color_primary_disable_only);
        } else {
            // These zeros are applied only under the same 0x82 mask, so they never reach a view.
            colorPrimarySurface = 0;
            textColorPrimaryDisableOnly = 0;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // This is negated the same way as expanded, so a null or false enabled gives true.
            boolTmp0_enabled = !ViewDataBinding.safeUnbox(enabled);
        } else {
            boolTmp0_enabled = false;
        }

        // For example, a subtitle of null or "" makes isEmpty true, and "Intro" makes it false.
        if ((dirtyFlags & 0xa0L) != 0) {

            // read TextUtils.isEmpty(subtitle)
            boolTmp0_subtitle = TextUtils.isEmpty(subtitle);
        }
        // For example, setChecked(true) sets 0x2, and 0x2 & 0x82 is nonzero, so both text colours
        // switch. A setTitle call alone (0x10) skips this block.
        if ((dirtyFlags & 0x82L) != 0) {

            // read label.setTextColor(colorPrimarySurface)
            label.setTextColor(colorPrimarySurface);

            // read titleTextView.setTextColor(textColorPrimaryDisableOnly)
            titleTextView.setTextColor(textColorPrimaryDisableOnly);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // read belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(label, description)
            belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(label, description);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The same negated enabled value goes in the second argument for label and
            // titleTextView and in the third argument for icon.
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(label, boolTmp0_enabled, null);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(icon, null, boolTmp0_enabled);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(titleTextView, boolTmp0_enabled, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // read container.setOnClickListener(clickListener)
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // titleView shows the subtitle, and the subtitle's isEmpty result is passed as the
            // third setVisible argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, subtitle);
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(titleView, null, boolTmp0_subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // titleTextView shows the title; its colour was already set above from checked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTextView, title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(divider, null, boolTmp0_checked);
        }

    }
}
