/*
 * Abstract base for a three-text row: it holds the views as final fields and keeps the title,
 * subtitle, click listener and nullable enabled flag for subclass setters, which it declares
 * abstract.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserCaptionBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected String title;
    protected String subtitle;
    protected View.OnClickListener clickListener;
    /**
     * A Boolean rather than a boolean, so null is a possible state distinct from false.
     */
    protected Boolean enabled;

    protected UserCaptionBinding(Object bindingComponent, View view, int localFieldCount, TextView firstView, TextView secondView, TextView thirdView) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstView;
        this.secondText = secondView;
        this.thirdText = thirdView;
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setSubtitle(String subtitle);

    /**
     * The values last set, read back by the Kotlin screens that set them as properties.
     */
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        // Returns the stored subtitle field, null until a subclass assigns it.
        return subtitle;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
