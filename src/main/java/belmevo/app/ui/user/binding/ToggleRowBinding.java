/*
 * Binds two click listeners and two booleans onto a row of two TextViews in a LinearLayout root.
 * Selected controls rightText's enabled state and its enabled or disabled color, and Checked
 * controls leftText the same way, each through its own dirty bit. A full refresh (0x10) also
 * writes fixed font text into both views. Setters store into ClickableToggleBinding's fields, set
 * a bit under the lock and request a rebind; executeBindings copies and clears the bits and
 * updates only the affected views.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToggleRowBinding extends ClickableToggleBinding {
   
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView leftText;
    @NonNull
    private final android.widget.TextView rightText;

    public ToggleRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is leftText and 2 is rightText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText = (android.widget.TextView) bindings[1];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[2];
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is contained in every mask tested in
                // executeBindings, and it is the only bit that causes the font text to be written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setSelected and setChecked take a boolean, so passing null for the selected or checked
        // id throws NullPointerException on unboxing. The two listener ids accept null.
        boolean variableSet = true;
        if (belmevo.app.ui.user.UserCodes.leftClickListener == variableId) {
            setLeftClickListener((android.view.View.OnClickListener) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (belmevo.app.ui.user.UserCodes.rightClickListener == variableId) {
            setRightClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightClickListener(@Nullable android.view.View.OnClickListener RightClickListener) {
        super.mRightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.rightClickListener);
        super.requestRebind();
    }
    @Override
    public void setLeftClickListener(@Nullable android.view.View.OnClickListener LeftClickListener) {
        super.mLeftClickListener = LeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.leftClickListener);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        super.mChecked = Checked;
        synchronized(this) {
            // Bit 0x4 updates leftText's enabled state and color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.checked);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        super.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 updates rightText's enabled state and color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock; a setter that runs after this point is
        // applied in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener LeftClickListener = mLeftClickListener;
        boolean Selected = mSelected;
        boolean Checked = mChecked;
        int rightTextColor = 0;
        int leftTextColor = 0;
        android.view.View.OnClickListener RightClickListener = mRightClickListener;

        // rightTextColor is resolved from resources only when Selected or a full refresh is dirty.
        // Otherwise it stays 0, and that 0 is never applied because the block that uses it tests
        // the same 0x12 mask. For example, Selected true picks the text_enabled color and false
        // picks text_disabled.
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    if(Selected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read Selected ? text_enabled : text_disabled
                rightTextColor = ((Selected) ? (ViewDataBinding.getColorFromResource(this.rightText, belmevo.app.ui.user.ColorIds.text_enabled)) : (ViewDataBinding.getColorFromResource(this.rightText, belmevo.app.ui.user.ColorIds.text_disabled)));
        }
        // leftTextColor follows Checked in the same way under mask 0x14: true picks text_enabled,
        // and false picks text_disabled.
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(Checked) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read Checked ? text_enabled : text_disabled
                leftTextColor = ((Checked) ? (ViewDataBinding.getColorFromResource(this.leftText, belmevo.app.ui.user.ColorIds.text_enabled)) : (ViewDataBinding.getColorFromResource(this.leftText, belmevo.app.ui.user.ColorIds.text_disabled)));
        }

        // No setter sets 0x10, so the font text is written on the first pass after construction
        // and again only when invalidateAll runs.
        if ((dirtyFlags & 0x10L) != 0) {

            belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.leftText, "f601");
            belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.rightText, "f602");
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.rightText.setOnClickListener(LeftClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftText.setOnClickListener(RightClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The enabled state and the color come from the same value, so a view disabled in this
            // pass also gets the text_disabled color.
            this.rightText.setEnabled(Selected);
            this.rightText.setTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.leftText.setEnabled(Checked);
            this.leftText.setTextColor(leftTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LeftClickListener
        flag 1 (0x2L): Selected
        flag 2 (0x4L): Checked
        flag 3 (0x8L): RightClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): !Selected
        flag 6 (0x40L): Selected
        flag 7 (0x80L): !Checked
        flag 8 (0x100L): Checked
    flag mapping end*/
}
