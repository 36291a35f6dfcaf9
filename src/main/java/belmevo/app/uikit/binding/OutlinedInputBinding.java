/*
 * Abstract base for an outlined input binding. It keeps nine input values as protected fields and
 * exposes the one bound OutlinedBoxTextInputLayout as inputLayout, fixed in the constructor.
 * Subclasses write the fields through the abstract setters, and only leadingImg has a getter here.
 * No setters for actionIconFont or onActionIconClick are declared here, so through this type those
 * two values are reachable only via setVariable.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OutlinedInputBinding extends ViewDataBinding {
    
    @Nullable
     protected java.lang.String title;
    
    protected int leadingSize;
    
    @Nullable
     protected android.view.View.OnClickListener onClearClick;
    
    @Nullable
     protected android.graphics.drawable.Drawable leadingImg;
    
    @Nullable
     protected android.view.View.OnClickListener onOutlinedBoxClick;
    
    @Nullable
     protected java.lang.String editableText;
    
    @Nullable
     protected android.view.View.OnClickListener onActionIconClick;
    
    @Nullable
     protected java.lang.String actionIconFont;
    
    @Nullable
     protected java.lang.String inputHint;
    /**
     * Restricted to library use; the class is abstract, so instances come from a subclass that
     * passes in the already inflated input layout.
     */
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
     protected OutlinedInputBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, belmevo.app.uikit.widget.editable.OutlinedBoxTextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
    }
    public final belmevo.app.uikit.widget.editable.OutlinedBoxTextInputLayout inputLayout;
    public abstract void setEditableText(@Nullable java.lang.String EditableText);
    public abstract void setInputHint(@Nullable java.lang.String InputHint);
    public abstract void setLeadingImg(@Nullable android.graphics.drawable.Drawable LeadingImg);
    @Nullable
    public android.graphics.drawable.Drawable getLeadingImg() {
        return leadingImg;
    }
    public abstract void setLeadingSize(int LeadingSize);
    public abstract void setOnClearClick(@Nullable android.view.View.OnClickListener OnClearClick);
    public abstract void setOnOutlinedBoxClick(@Nullable android.view.View.OnClickListener OnOutlinedBoxClick);
    public abstract void setTitle(@Nullable java.lang.String Title);
}
