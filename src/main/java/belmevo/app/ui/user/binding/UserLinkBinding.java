/*
 * Abstract base for a two-text row with a divider. It holds the views as final fields, and holds
 * the title and click listener that a subclass's setters assign.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserLinkBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final View divider;
    /**
     * Both start null until a subclass assigns them.
     */
    protected String title;
    protected View.OnClickListener clickListener;

    protected UserLinkBinding(Object bindingComponent, View view, int localFieldCount, TextView firstView, TextView secondView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstView;
        this.secondText = secondView;
        this.divider = dividerView;
    }
}
