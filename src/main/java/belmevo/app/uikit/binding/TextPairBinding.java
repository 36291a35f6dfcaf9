/*
 * Base for the text-pair row binding. It holds the primary and secondary label views given by the
 * concrete subclass and the protected fields its setters fill, and it inflates
 * LayoutIds.textPairRow through static helpers.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.LayoutIds;

public abstract class TextPairBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from views the subclass has already mapped. The subclass
     * clears their tags.
     */
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    protected String primaryText;
    protected String secondaryText;
    protected View.OnClickListener clickListener;

    /**
     * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
     *                         {@code DataBindingUtil.getDefaultComponent()}
     * @param root             The root of the inflated layout hierarchy
     */
    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryLabel, TextView secondaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, and inflateWithObject does the work.
        return inflateWithObject(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding inflateWithObject(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // throws ClassCastException if that binding is not a TextPairBinding. With attachToRoot
        // true, the inflated view is added to root.
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.textPairRow,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
