/*
 * Abstract binding base that keeps a final reference to the ProgressBar handed in by a subclass
 * constructor, plus a nullable label value for subclasses to fill.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar ProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = ProgressBar;
    }
    public final ProgressBar progressBar;
    @Nullable
    protected String mLabel;
}
