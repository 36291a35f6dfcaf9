/*
 * Declares the binding contract for a row of action buttons. Five click listeners and two boolean
 * flags are held here as protected fields. The concrete binding fills them through the abstract
 * setters and applies them to the views when it rebinds.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionsBinding extends ViewDataBinding {

    protected View.OnClickListener deleteListener;
    protected View.OnClickListener editListener;
    protected boolean enabledFlag;
    protected View.OnClickListener favoriteListener;
    protected View.OnClickListener moreListener;
    protected View.OnClickListener shareListener;
    protected boolean visibleFlag;

    public abstract void setDeleteListener(View.OnClickListener onClickListener);

    public abstract void setEditListener(View.OnClickListener onClickListener);

    public abstract void setEnabledFlag(boolean z);

    public abstract void setFavoriteListener(View.OnClickListener onClickListener);

    public abstract void setMoreListener(View.OnClickListener onClickListener);

    public abstract void setShareListener(View.OnClickListener onClickListener);

    public abstract void setVisibleFlag(boolean z);

    /**
     * Passes the component object, the root view and the count of observed fields straight to
     * ViewDataBinding.
     */
    protected ItemActionsBinding(Object o, View root, int count) {
        super(o, root, count);
    }
}
