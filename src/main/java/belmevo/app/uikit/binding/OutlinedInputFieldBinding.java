/*
 * Binds a layout whose only mapped view is an OutlinedBoxTextInputLayout to nine values kept in
 * OutlinedInputBinding. Each setter stores its value, ORs one bit into dirtyFlags (editableText
 * 0x1, onOutlinedBoxClick 0x2, actionIconFont 0x4, leadingSize 0x8, onClearClick 0x10, title 0x20,
 * leadingImg 0x40, onActionIconClick 0x80, inputHint 0x100), notifies and requests a rebind.
 * executeBindings swaps out the flags under the instance lock and calls the matching inputLayout
 * setter for each changed value. Bit 0x200 marks a full refresh: invalidateAll sets it, every mask
 * includes it, and it alone applies the fixed editability and length settings.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.widget.editable.OutlinedBoxTextInputLayout;

public class OutlinedInputFieldBinding extends OutlinedInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until a binding pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    public OutlinedInputFieldBinding(DataBindingComponent bindingComponent, View root) {
        // One view is mapped, the input layout at index 0, with no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, OutlinedInputFieldBinding.sIncludes, OutlinedInputFieldBinding.sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings()
            {
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
    @Override
    public void invalidateAll()
            {
                synchronized (this) {
                    // 512 is 0x200, the full-refresh bit contained in every mask in
                    // executeBindings.
                    this.dirtyFlags = 512L;
                }
                requestRebind();
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
            {
                // Returns false for an id this layout does not bind, and routes the inputTitle id
                // to setTitle. The casts are unchecked, so a wrong type throws ClassCastException
                // and a null leadingSize throws NullPointerException on unboxing.
                boolean isSuccessful = true;
                if (BindingIds.editableText == variableId) {
                    setEditableText((String)variable); 
                }
                else if (BindingIds.onOutlinedBoxClick == variableId) {
                    setOnOutlinedBoxClick((View.OnClickListener) variable); 
                }
                else if (BindingIds.actionIconFont == variableId) {
                    setActionIconFont((String)variable); 
                }
                else if (BindingIds.leadingSize == variableId) {
                    setLeadingSize((Integer)variable); 
                }
                else if (BindingIds.onClearClick == variableId) {
                    setOnClearClick((View.OnClickListener) variable); 
                }
                else if (BindingIds.inputTitle == variableId) {
                    setTitle((String)variable); 
                }
                else if (BindingIds.leadingImg == variableId) {
                    setLeadingImg((android.graphics.drawable.Drawable) variable); 
                }
                else if (BindingIds.onActionIconClick == variableId) {
                    setOnActionIconClick((View.OnClickListener) variable); 
                }
                else if (BindingIds.inputHint == variableId) {
                    setInputHint((String)variable); 
                }
                else { 
                    isSuccessful = false; 
                } 
                return isSuccessful;
            }
    @Override
    public void setEditableText(@Nullable java.lang.String EditableText) {
                this.editableText = EditableText;
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BindingIds.editableText);
                super.requestRebind();
            }
    @Override
    public void setInputHint(@Nullable java.lang.String InputHint) {
                this.inputHint = InputHint;
                synchronized(this) {
                    this.dirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(BindingIds.inputHint);
                super.requestRebind();
            }
    @Override
    public void setLeadingImg(@Nullable android.graphics.drawable.Drawable LeadingImg) {
                this.leadingImg = LeadingImg;
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(BindingIds.leadingImg);
                super.requestRebind();
            }
    @Override
    public void setLeadingSize(int LeadingSize) {
                this.leadingSize = LeadingSize;
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(BindingIds.leadingSize);
                super.requestRebind();
            }
    @Override
    public void setOnClearClick(@Nullable android.view.View.OnClickListener OnClearClick) {
                this.onClearClick = OnClearClick;
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(BindingIds.onClearClick);
                super.requestRebind();
            }
    @Override
    public void setOnOutlinedBoxClick(@Nullable android.view.View.OnClickListener OnOutlinedBoxClick) {
                this.onOutlinedBoxClick = OnOutlinedBoxClick;
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(BindingIds.onOutlinedBoxClick);
                super.requestRebind();
            }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
                this.title = Title;
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                // Notifies under inputTitle, the same id setVariable accepts for this value.
                notifyPropertyChanged(BindingIds.inputTitle);
                super.requestRebind();
            }
    /**
     * This setter is not declared in the base type, so code holding an OutlinedInputBinding
     * reaches it only through setVariable; the same holds for setOnActionIconClick.
     */
    public void setActionIconFont(@Nullable java.lang.String ActionIconFont) {
                this.actionIconFont = ActionIconFont;
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(BindingIds.actionIconFont);
                super.requestRebind();
            }
    public void setOnActionIconClick(@Nullable android.view.View.OnClickListener OnActionIconClick) {
                this.onActionIconClick = OnActionIconClick;
                synchronized(this) {
                    this.dirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(BindingIds.onActionIconClick);
                super.requestRebind();
            }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }
    @Override
    protected void executeBindings()
            {
                long dirtyFlags = 0;
                synchronized(this) {
                    // Copy and clear happen in one locked step, so a setter that runs meanwhile
                    // sets a fresh bit and triggers its own pass.
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                java.lang.String EditableText = this.editableText;
                java.lang.String finalActionIconFont = null;
                android.view.View.OnClickListener OnOutlinedBoxClick = this.onOutlinedBoxClick;
                java.lang.String ActionIconFont = this.actionIconFont;
                int LeadingSize = this.leadingSize;
                android.view.View.OnClickListener OnClearClick = this.onClearClick;
                java.lang.String Title = this.title;
                android.graphics.drawable.Drawable LeadingImg = this.leadingImg;
                android.view.View.OnClickListener OnActionIconClick = this.onActionIconClick;
                java.lang.String InputHint = this.inputHint;
                boolean joined = false;
                // Mask 0x204 is the actionIconFont bit plus the full-refresh bit. joined records
                // whether no font string was given, and the 0x800 or 0x400 bit marks that branch
                // in the local copy.
                if ((dirtyFlags & 0x204L) != 0) {
                    joined = (ActionIconFont == null);
                if ((dirtyFlags & 0x204L) != 0) {
                    if (joined) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        }
                    }
                }
                // For example, setActionIconFont(null) sets 0x4, joined becomes true, and
                // inputLayout receives "f606"; a non-null string passes through unchanged.
                if ((dirtyFlags & 0x204L) != 0) {
                    // default action icon when none is set
                    finalActionIconFont = joined ? "f606" : ActionIconFont;
                }
                if ((dirtyFlags & 0x204L) != 0) {
                    this.inputLayout.setActionIconFont(finalActionIconFont);
                }
                // This block runs only on a full refresh, including the constructor's
                // invalidateAll. No setter triggers it, so a later direct change to inputLayout's
                // editability or max length lasts until the next invalidateAll.
                if ((dirtyFlags & 0x200L) != 0) {
                    this.inputLayout.setEditable(Boolean.FALSE);
                    this.inputLayout.setMaxLength(Integer.MAX_VALUE);
                }
                // From here each block pairs one variable bit with 0x200, for example 0x201 for
                // editableText. A value is forwarded only when it changed or on a full refresh,
                // and nulls are passed on as they are.
                if ((dirtyFlags & 0x201L) != 0) {
                    this.inputLayout.setEditableText(EditableText);
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    this.inputLayout.setInputHint(InputHint);
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    this.inputLayout.setLeadingImg(LeadingImg);
                }
                if ((dirtyFlags & 0x208L) != 0) {
                    this.inputLayout.setLeadingSize(LeadingSize);
                }
                if ((dirtyFlags & 0x280L) != 0) {
                    this.inputLayout.setOnActionIconClick(OnActionIconClick);
                }
                if ((dirtyFlags & 0x210L) != 0) {
                    this.inputLayout.setOnClearClick(OnClearClick);
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    this.inputLayout.setOnOutlinedBoxClick(OnOutlinedBoxClick);
                }
                if ((dirtyFlags & 0x220L) != 0) {
                    this.inputLayout.setTitle(Title);
                }
            }
    /**
     * The cast view goes to the base constructor, so inputLayout is set before its tag is cleared.
     * setRootTag links the root back to this binding, and invalidateAll comes last so the first
     * pass sees a fully built object.
     */
    private OutlinedInputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OutlinedBoxTextInputLayout) bindings[0]
            );
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
