/*
 * Declares a checkable item binding holding text, a checked flag and a click listener; subclasses
 * implement the setters and store into these fields, and mChecked reads false until set.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackCheckBinding extends ViewDataBinding {

    protected String mText;
    protected android.view.View.OnClickListener mOnClick;
    protected boolean mChecked;

    protected TrackCheckBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOnClick(android.view.View.OnClickListener mOnClick);

    public abstract void setText(String mText);

    public abstract void setChecked(boolean mChecked);
}
