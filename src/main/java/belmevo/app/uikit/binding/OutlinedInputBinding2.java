/*
 * Abstract binding for an outlined text-input layout. It holds the OutlinedBoxTextInputLayout view
 * plus protected fields for title, observable error, hint, helper text, box style, icons and click
 * listeners, and leaves each public setter to the concrete binding.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.widget.editable.OutlinedBoxTextInputLayout;

public abstract class OutlinedInputBinding2 extends ViewDataBinding {

    public final OutlinedBoxTextInputLayout inputLayout;

    protected String title;
    protected YQObservableString observableError;
    protected String hint;
    protected String helperText;
    protected int boxStyle;
    protected int iconRes;
    protected Drawable endIcon;

    protected View.OnClickListener startClick;
    protected View.OnClickListener endClick;

    /**
     * inputLayout is set once here from the mapped view. localFieldCount is the number of
     * observable fields the concrete binding tracks, and it passes straight to ViewDataBinding.
     */
    protected OutlinedInputBinding2(Object bindingComponent, View root, int localFieldCount, OutlinedBoxTextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setObservableError(YQObservableString observableError);

    public abstract void setHint(String hint);

    public abstract void setBoxStyle(int boxStyle);

    public abstract void setEndClick(View.OnClickListener endClick);

    public abstract void setHelperText(String helperText);
}
