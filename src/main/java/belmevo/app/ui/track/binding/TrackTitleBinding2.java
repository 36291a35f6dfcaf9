/*
 * Declares a binding around one text view and a text value; the view is fixed at construction and
 * subclasses bind mText to it.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTitleBinding2 extends ViewDataBinding {

    public final TextView mTextView;

    protected String mText;

    protected TrackTitleBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView mTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTextView = mTextView;
    }
}
