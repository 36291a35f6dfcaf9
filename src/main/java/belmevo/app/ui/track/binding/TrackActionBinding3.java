/*
 * Declares an action item binding with four variables, a title, an enabled flag, a hint and a
 * click listener, held in protected fields that subclasses fill through the abstract setters.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackActionBinding3 extends ViewDataBinding {

    protected String mTitle;
    /**
     * A primitive, so it reads false until a setter stores a value.
     */
    protected boolean mEnabled;
    protected String mHint;
    protected android.view.View.OnClickListener mOnClick;

    protected TrackActionBinding3(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(boolean mEnabled);

    public abstract void setOnClick(android.view.View.OnClickListener mOnClick);

    public abstract void setHint(String mHint);

    public abstract void setTitle(String mTitle);
}
