/*
 * Declares a layout of an AppBarLayout with an included toolbar, whose ToolbarBinding2 is kept in
 * a final field next to the app bar. A title and a navigation click listener are held in protected
 * fields behind abstract setters that a concrete subclass implements.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {

    protected ToolbarIncludeBinding(Object component, View view, int fieldId, AppBarLayout appBar, ToolbarBinding2 toolbarInclude) {
        super(component, view, fieldId);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
    }

    public final AppBarLayout appBar;
    public final ToolbarBinding2 toolbarInclude;

    protected View.OnClickListener navigationClickListener;

    public abstract void setNavigationOnClickListener(View.OnClickListener clickListener);

    protected String title;

    public abstract void setTitle(String value);


}
