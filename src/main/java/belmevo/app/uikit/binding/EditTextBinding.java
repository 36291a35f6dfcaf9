/*
 * Declares a layout built around one AppCompatEditText, which the subclass constructor supplies
 * and which is kept in a final field. Its variables are plain text, an observable search text, a
 * click listener and an editor action listener. Each variable lives in a protected field behind an
 * abstract setter that a concrete binding implements.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class EditTextBinding extends ViewDataBinding {

    protected EditTextBinding(Object component, View view, int fieldId, AppCompatEditText editText) {
        super(component, view, fieldId);
        this.editText = editText;
    }

    public final AppCompatEditText editText;


    protected String text;

    public abstract void setText(String value);

    protected YQObservableString searchText;

    public abstract void setSearchText(YQObservableString value);

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected TextView.OnEditorActionListener editorActionListener;

    public abstract void setEditorActionListener(TextView.OnEditorActionListener editorActionListener);


}
