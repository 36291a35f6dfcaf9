/*
 * Abstract data binding for an app bar header that holds a title, subtitle, label and label click
 * listener, and exposes the animation view, the app bar layout and an included toolbar binding.
 * Subclasses implement the setters so each stores its value in these protected fields and
 * schedules a rebind, while the getters here only read the fields back.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.binding.ToolbarBinding2;

public abstract class AppBarBinding extends ViewDataBinding {
    /**
     * These four fields are written only by subclass setters and read during binding; onClick has
     * no getter here.
     */
    protected String title;
    protected String subtitle;
    protected String label;
    protected View.OnClickListener onClick;
   
    public final LottieAnimationView animation;
   
    public final AppBarLayout appBar;
   
    public final ToolbarBinding2 toolbar;
    
    protected AppBarBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, AppBarLayout appBarLayout, ToolbarBinding2 toolbarBinding2) {
        super(obj, view, i);
        this.animation = lottieAnimationView;
        this.appBar = appBarLayout;
        this.toolbar = toolbarBinding2;
    }
    public abstract void setLabel(String str);

    public abstract void setOnClick(View.OnClickListener onClickListener);

    public abstract void setTitle(String str);

    public abstract void setSubtitle(String str);

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
