/*
 * Abstract data binding for a row with four TextView labels. It holds two bindable texts, two
 * boolean flags and a click listener, and subclasses implement the setters that drive them.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MultiTextBindingBase extends ViewDataBinding {

    /**
     * Exposed directly, so callers can change the labels without going through the bindable
     * fields.
     */
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @Bindable
    protected String firstText;
    @Bindable
    protected boolean selected;
    @Bindable
    protected String secondText;
    @Bindable
    protected boolean active;
    @Bindable
    protected OnClickListener clickListener;

    protected MultiTextBindingBase(final Object bindingComponent, final View root, final int bindingLocalFieldCount,
                                   final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel,
                                   final TextView fourthLabel) {
        super(bindingComponent, root, bindingLocalFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * Both flags are primitive booleans, so they default to false rather than null before they are
     * set.
     */
    public abstract void setActive(boolean active);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSelected(boolean selected);

    /**
     * Takes a String named label; which field or label view it updates is left to the subclass.
     */
    public abstract void setLabel(String label);

}
