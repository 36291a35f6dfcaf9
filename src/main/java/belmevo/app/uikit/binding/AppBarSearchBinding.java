/*
 * Declares the bound views and variables of a search app bar layout: the app bar, an included
 * search toolbar binding, and a view stub for a view inflated later. Each variable has a protected
 * field behind an abstract setter. AppBarSearchBindingImpl implements those setters: it stores the
 * value, marks it dirty, and pushes it into the included toolbar on the next rebind.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class AppBarSearchBinding extends ViewDataBinding {


    /**
     * fieldId is passed to ViewDataBinding as its local field count, which is the number of
     * observable slots a subclass can register.
     */
    protected AppBarSearchBinding(Object component, View view, int fieldId, AppBarLayout appBar, SearchToolbarBinding toolbarSearch, ViewStubProxy searchStub) {
        super(component, view, fieldId);
        this.appBar = appBar;
        this.toolbarSearch = toolbarSearch;
        this.searchStub = searchStub;
    }

    public final AppBarLayout appBar;
    public final SearchToolbarBinding toolbarSearch;
    public final ViewStubProxy searchStub;


    protected View.OnClickListener navigationClickListener;

    public abstract void setNavigationOnClickListener(View.OnClickListener clickListener);

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected TextView.OnEditorActionListener editorActionListener;

    public abstract void setEditorActionListener(TextView.OnEditorActionListener editorActionListener);

    protected String hint;

    public abstract void setHint(String hint);

    protected YQObservableString searchText;

    public abstract void setSearchText(YQObservableString searchText);

}
