/*
 * Binds a list row made of a click listener on the row layout, a drawable in an image view, and a
 * text. Each setter stores its value, sets a bit (text 0x1, listener 0x2, icon 0x4) and requests a
 * rebind. invalidateAll sets 0x8, which every mask in executeBindings includes. executeBindings
 * copies and clears the flags under the lock, then updates only the views whose bits are set.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ItemValueTrackBinding extends ItemTrackBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, the three views are found by their binding tags.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    private final ImageView iconView;

    private final TextView textView;

    /**
     * Starts at -1, with every bit set, until invalidateAll in the constructor sets it to 0x8.
     */
    private long dirtyFlags = -1;

    public ItemValueTrackBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the image view at 1 and the text view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemValueTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which every mask in executeBindings still
            // matches.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only these three ids are accepted and any other returns false; a value of the wrong type
        // throws ClassCastException at its cast.
        if (TrackIntegers.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (TrackIntegers.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (TrackIntegers.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            // Bit 0x4 is matched only by mask 0xc, so a new icon leaves the text and listener
            // untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.text);
        super.requestRebind();
    }

    @Override
    public void setClickListener(
            android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear in one lock so that a setter running during the bind is kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        android.graphics.drawable.Drawable icon = this.mIcon;
        // read icon == null
        boolean iconBoolean = (dirtyFlags & 0xcL) != 0 ? icon == null : false;

        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa is listener or full refresh; for example, after setClickListener alone the
            // flags are 0x2, so only this line runs.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapters.loadImage(this.iconView, null, icon, null, null, null, null);
            ViewBindingAdapters.setVisible(this.iconView, null, iconBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is the text bit or full refresh.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
