/*
 * Abstract base for an app bar binding that exposes the AppBarLayout, an included toolbar binding
 * and a ViewStub proxy for page content. The subclass locates these views and passes them to the
 * constructor, and implements the two abstract setters.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * title and clickListener are protected so the subclass setters can store them and its binding
     * pass can read them back.
     */
    protected String title;
    @NonNull
    public final ViewStubProxy contentStub;
    @NonNull
    public final ToolbarBindingBase surfaceToolbar;
    protected View.OnClickListener clickListener;

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ToolbarBindingBase surfaceToolbar, ViewStubProxy contentStub) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.surfaceToolbar = surfaceToolbar;
        this.contentStub = contentStub;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
