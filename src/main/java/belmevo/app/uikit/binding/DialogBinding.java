/*
 * Declares the variables of a dialog layout: a message, a loading flag, and positive and negative
 * click listeners. Each is kept in a protected field behind a matching abstract setter that a
 * concrete subclass implements.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    protected DialogBinding(Object component, View view, int fieldId) {
        super(component, view, fieldId);
    }

    protected String message;

    public abstract void setMessage(String value);

    protected boolean isLoading;

    public abstract void setLoading(boolean value);

    protected View.OnClickListener positiveClickListener;

    public abstract void setPositiveClickListener(View.OnClickListener clickListener);

    protected View.OnClickListener negativeClickListener;

    public abstract void setNegativeClickListener(View.OnClickListener clickListener);


}
