/*
 * Abstract data-binding base for a status row, holding an int status, a click listener, a title
 * and a subtitle for a concrete binding to apply; it exposes no views, so subclasses capture their
 * own.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
    protected int status;
    protected View.OnClickListener clickListener;
    protected String title;
    protected String subtitle;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setStatus(int status);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);
}
