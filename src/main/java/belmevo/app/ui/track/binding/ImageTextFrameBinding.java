/*
 * Abstract binding that exposes a frame layout, an image view and a text label as public final
 * views set once by the constructor. It declares no bound variables or setters, so any binding
 * logic lives in subclasses.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextFrameBinding extends ViewDataBinding {
   
    public final FrameLayout frame;
   
    public final ImageView image;
   
    public final AppCompatTextView label;
    
    protected ImageTextFrameBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.image = imageView;
        this.label = appCompatTextView;
    }
}
