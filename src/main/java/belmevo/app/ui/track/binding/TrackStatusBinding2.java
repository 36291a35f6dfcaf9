/*
 * Declares a binding with no variables that exposes an ImageView and a TextView as public final
 * fields, stored by the constructor so callers can reach them directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class TrackStatusBinding2 extends androidx.databinding.ViewDataBinding {

    // Fields
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;

    protected TrackStatusBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }


}
