/*
 * Abstract binding base that declares the state for a layout with a primary and a secondary
 * clickable part: an icon, a label, two enabled flags and two click listeners. Subclass setters
 * store these in protected fields.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TrackClickBinding extends ViewDataBinding {

    protected TrackClickBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Nullable
    protected android.graphics.drawable.Drawable mIcon;
    @Nullable
    protected boolean mPrimaryEnabled;
    @Nullable
    protected boolean mSecondaryEnabled;
    @Nullable
    protected View.OnClickListener mPrimaryClickListener;
    @Nullable
    protected java.lang.String mLabel;
    @Nullable
    protected View.OnClickListener mSecondaryClickListener;

    /**
     * Returns the stored flag, which stays false until a subclass setter writes it.
     */
    public boolean getPrimaryEnabled() {
        return mPrimaryEnabled;
    }

    public abstract void setPrimaryEnabled(boolean PrimaryEnabled);

    public abstract void setLabel(String Label);

    public abstract void setSecondaryEnabled(boolean SecondaryEnabled);

    public abstract void setPrimaryClickListener(View.OnClickListener PrimaryClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener SecondaryClickListener);
}
