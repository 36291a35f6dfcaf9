/*
 * Abstract binding that holds a text, a click listener and three outlined-input child bindings
 * fixed at construction. Subclasses supply the setters, which store into these protected fields
 * and schedule a rebind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.OutlinedInputBinding;

public abstract class ClickTextPairBinding extends ViewDataBinding {
    protected String text;
    protected View.OnClickListener onClick;
    public final OutlinedInputBinding firstItem;
    public final OutlinedInputBinding secondItem;
    public final OutlinedInputBinding thirdItem;
    
    protected ClickTextPairBinding(Object obj, View view, int i, OutlinedInputBinding outlinedInputBinding, OutlinedInputBinding outlinedInputBinding2, OutlinedInputBinding outlinedInputBinding3) {
        super(obj, view, i);
        this.firstItem = outlinedInputBinding;
        this.secondItem = outlinedInputBinding2;
        this.thirdItem = outlinedInputBinding3;
    }
    public abstract void setOnClick(View.OnClickListener onClickListener);

    public abstract void setText(String str);
}
