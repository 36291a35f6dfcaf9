/*
 * Abstract base for a toolbar binding with an included search bar binding. It exposes the Toolbar
 * and the EditTextBinding. It also stores two click listeners, an editor action listener, a title
 * and an observable search string, each set through an abstract setter.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EditTextBinding searchBar;
    @NonNull
    public final Toolbar toolbar;
    protected View.OnClickListener clickListener;
    protected TextView.OnEditorActionListener editorActionListener;
    /**
     * An observable holder rather than a plain String, so a subclass can watch changes to its
     * value and not only to the reference.
     */
    protected YQObservableString searchText;
    protected String title;
    protected View.OnClickListener actionClickListener;

    protected SearchToolbarBinding(Object bindingComponent, View view, int localFieldCount, EditTextBinding searchBar, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

    public abstract void setEditorActionListener(@Nullable TextView.OnEditorActionListener editorActionListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSearchText(@Nullable YQObservableString searchText);
}
