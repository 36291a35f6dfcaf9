/*
 * Abstract base for an app bar binding that exposes the AppBarLayout and an included
 * ToolbarBinding. It also stores the title and click listener set through its two abstract
 * setters, while the views arrive through the constructor.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PrimaryAppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    protected View.OnClickListener clickListener;
    protected String title;
    @NonNull
    public final ToolbarBinding toolbar;

    protected PrimaryAppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
