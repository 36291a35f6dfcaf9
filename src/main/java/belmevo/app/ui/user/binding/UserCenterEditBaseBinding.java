/*
 * Abstract binding for an editable user-center field. It exposes the YQEditText view and holds the
 * last text, hint, observable text, error, label and click handler, which a subclass sets through
 * the abstract setters. The static inflate methods create the edit layout and return its binding.
 * The getters read the stored values back.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.YQEditText;

public abstract class UserCenterEditBaseBinding extends ViewDataBinding {
    protected String text;
    protected String hint;
    protected YQObservableString observableText;
    protected String error;
    protected String label;
    protected View.OnClickListener clickHandler;
    public final YQEditText editText;

    protected UserCenterEditBaseBinding(final Object bindingComponent, View root, int localFieldCount
        , YQEditText editText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setText(String text);

    public abstract void setObservableText(YQObservableString text);

    public abstract void setHint(String hint);

    public abstract void setError(String error);

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public abstract void setLabel(String label);

    public static UserCenterEditBaseBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form with the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCenterEditBaseBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.LAYOUT_USER_CENTER_EDIT, null, false, component);
    }

    /**
     * The values last set, read back by the Kotlin screens that set them as properties.
     */
    public String getText() {
        // Null until setText has been called.
        return text;
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
