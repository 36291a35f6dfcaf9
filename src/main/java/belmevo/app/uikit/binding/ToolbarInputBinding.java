/*
 * Abstract binding for a toolbar with a text input. It holds the edit text and toolbar views, plus
 * the text, observable input text, navigation and icon click listeners and editor action listener
 * that a subclass sets and binds.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class ToolbarInputBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText input;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected String text;
    protected YQObservableString observableText;
    protected View.OnClickListener navigationClick;
    protected android.view.View.OnClickListener onClick;
    protected android.widget.TextView.OnEditorActionListener onEditorAction;

    protected ToolbarInputBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText input
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.toolbar = toolbar;
    }

}
