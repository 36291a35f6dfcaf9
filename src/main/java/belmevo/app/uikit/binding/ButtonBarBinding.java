/*
 * Binds a two-view layout, a LinearLayout container and one AppCompatButton, to the six values
 * kept in TextButtonBinding. Each setter stores its value, ORs one bit into dirtyFlags (count 0x1,
 * iconSize 0x2, text 0x4, onClick 0x8, color 0x10, textColor 0x20), notifies observers of that
 * property and requests a rebind. executeBindings later takes and clears the bits under the
 * instance lock and pushes only the changed values into the button. Bit 0x40 stands for
 * everything: invalidateAll sets it and every mask in executeBindings includes it, so the
 * constructor's call makes the first pass apply all six values.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ButtonBarBinding extends TextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final androidx.appcompat.widget.AppCompatButton button;

    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor
     * narrows the flags to the all bit.
     */
    private long dirtyFlags = -1L;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped, the root container at index 0 and the button at index 1; there are
        // no includes or id-only views, so both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ButtonBarBinding.sIncludes, ButtonBarBinding.sViewsWithIds));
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
                    this.dirtyFlags = 64L;
                }
                requestRebind();
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
            {
                boolean isSuccessful = true;
                // Returns false for an id this layout does not bind. The casts are unchecked: a
                // wrong type throws ClassCastException, and a null for iconSize or textColor
                // throws NullPointerException when unboxed into the int parameter.
                if (BindingIds.count == variableId) {
                    setCount((Integer)variable); 
                }
                else if (BindingIds.iconSize == variableId) {
                    setIconSize((Integer)variable); 
                }
                else if (BindingIds.text == variableId) {
                    setText((String)variable); 
                }
                else if (BindingIds.onClick == variableId) {
                    setOnClick((View.OnClickListener) variable); 
                }
                else if (BindingIds.color == variableId) {
                    setColor((Integer)variable); 
                }
                else if (BindingIds.textColor == variableId) {
                    setTextColor((Integer)variable); 
                }
                else { 
                    isSuccessful = false; 
                } 
                return isSuccessful;
            }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
                this.count = Count;
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BindingIds.count);
                super.requestRebind();
            }
    @Override
    public void setText(@Nullable java.lang.String Text) {
                this.text = Text;
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(BindingIds.text);
                super.requestRebind();
            }
    @Override
    public void setTextColor(int TextColor) {
                this.textColor = TextColor;
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(BindingIds.textColor);
                super.requestRebind();
            }
    @Override
    public void setIconSize(int IconSize) {
                this.iconSize = IconSize;
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(BindingIds.iconSize);
                super.requestRebind();
            }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
                this.clickListener = OnClick;
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(BindingIds.onClick);
                super.requestRebind();
            }
    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
                this.colorValue = Color;
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(BindingIds.color);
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
                    // Copying and zeroing in one locked step means a setter that runs during this
                    // pass sets a fresh bit and gets a later pass of its own.
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                java.lang.Integer Count = this.count;
                int iconMargin = this.iconSize;
                java.lang.String Text = this.text;
                android.view.View.OnClickListener OnClick = this.clickListener;
                java.lang.Integer Color = this.colorValue;
                int textColor = this.textColor;
                int iconTint = 0;
                // This is computed only when the count bit or the all bit is dirty. safeUnbox
                // turns a null count into 0: setCount(null) sets 0x1, the 0x41 mask matches, and
                // setTintResource receives 0.
                int countValue = (dirtyFlags & 0x41L) != 0 ? ViewDataBinding.safeUnbox(Count) : 0;
                boolean Color_joined = false;
                if ((dirtyFlags & 0x50L) != 0) {
                    Color_joined = (Color == null);
                    if ((dirtyFlags & 0x50L) != 0) {
                        if (Color_joined) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                            }
                        }
                    }
                // 0x50 is the color bit 0x10 plus the all bit. For example, setColor(0xFF00FF00)
                // makes iconTint that int, and the button then uses it as its text color.
                if ((dirtyFlags & 0x50L) != 0) {
                    // no color given: fall back to the default button text color
                    iconTint = Color_joined ? ViewDataBinding.getColorFromResource(this.button, ColorRes.buttonText) : Color.intValue();
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    this.button.setOnClickListener(OnClick);
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    TextViewBindingAdapter.setText(this.button, Text);
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    this.button.setTextColor(iconTint);
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    ViewBindingAdapters.setTintResource(this.button, countValue);
                }
                // Mask 0x62 covers iconSize 0x2, textColor 0x20 and the all bit, so a change to
                // either int reapplies both. textColor goes in the first margin argument and
                // iconSize in the second, and the other three arguments are null.
                if ((dirtyFlags & 0x62L) != 0) {
                    ViewBindingAdapters.setMargins(this.button, textColor, iconMargin, null, null, null);
                }
            }
    /**
     * The views are assigned before invalidateAll, so the first scheduled pass finds them.
     * Clearing their tags removes the markers mapBindings used, and setRootTag links the root view
     * back to this binding.
     */
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.button = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
