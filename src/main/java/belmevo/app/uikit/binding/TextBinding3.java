/*
 * Declares a layout with one text variable, held in a protected field behind an abstract setter
 * that a subclass implements.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {

    protected TextBinding3(Object component, View view, int fieldId) {
        super(component, view, fieldId);
    }

    protected String text;



    public abstract void setText(String value);
}
