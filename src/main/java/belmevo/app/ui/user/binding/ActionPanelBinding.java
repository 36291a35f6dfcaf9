/*
 * Declares the binding contract for a panel layout. It holds the included error binding and its
 * container, keeps one protected field per bound variable, and leaves each setter abstract. A
 * subclass therefore decides how a new value marks views for rebinding. The constructor forwards
 * the field count to ViewDataBinding and stores both views.
 */
package belmevo.app.ui.user.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.ButtonBinding;

public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final ButtonBinding errorView;
    @NonNull
    public final LinearLayout errorContainer;
    protected String title;
    protected String subtitle;
    protected SpannableString spannableText;
    protected String buttonText;
    protected View.OnClickListener buttonClickListener;
    protected Boolean loading;
    protected Boolean errorState;
    /**
     * visible is a primitive, so it defaults to false and can never hold null, unlike the nullable
     * Boolean fields loading and errorState.
     */
    protected boolean visible;
    protected View.OnClickListener actionClickListener;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * ActionPanelBindingImpl passes 1, for the included errorView.
     */
    protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBinding errorView
            , LinearLayout errorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.errorContainer = errorContainer;
    }

    public abstract void setSpannableText(@Nullable SpannableString spannableText);

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setErrorState(@Nullable Boolean errorState);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setVisible(boolean visible);

    public abstract void setButtonClickListener(@Nullable View.OnClickListener buttonClickListener);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

}
