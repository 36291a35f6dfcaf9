/*
 * Binds an app bar layout with an icon, a title, a subtitle and a status text. Each setter stores
 * its value in the inherited field, ORs its bit into dirtyFlags (title 0x1, subtitle 0x2, listener
 * 0x4, status 0x8) and requests a rebind. executeBindings later takes and clears the flags under
 * the object lock and pushes only the changed values to their views. Bit 0x10 comes from
 * invalidateAll and marks a full refresh, which also reapplies the app bar tint and icon that
 * depend on no variable.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackDimens;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.IconBindingAdapter;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class AppBarValueTrackBinding extends AppBarTrackBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view has an id but no bound expression, so this table places it at index
        // 6; the views at indexes 0 to 5 are found by their binding tags, which the constructor
        // clears with setTag(null).
        sViewsWithIds.put(TrackViewIds.animationView, 6);
    }

    private final LinearLayout rootLayout;

    private final ImageView iconView;

    private final TextView subtitleView;

    private final TextView titleView;

    private final TextView statusView;

    /**
     * Starts at -1 with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1;

    public AppBarValueTrackBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 read by the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppBarValueTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6], (AppBarLayout) bindings[1]);
        this.appBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind so the views receive their initial values along with the static
        // tint and icon.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x10 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR; this drops any single variable bits, but 0x10 is
            // part of every mask in executeBindings, so every view is still refreshed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (TrackIntegers.status == variableId) {
            setStatus((String) variable);
        } else if (TrackIntegers.statusClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (TrackIntegers.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (TrackIntegers.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Bit 0x8 is matched only by mask 0x18 in executeBindings, so a status change rewrites
        // only the status text.
        notifyPropertyChanged(TrackIntegers.status);
        super.requestRebind();
    }

    @Override
    public void setClickListener(
            android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.statusClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means a setter that runs during the bind sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String status = this.mStatus;
        // Only the full-refresh bit reaches this block, because tint and icon read resources and
        // no variable.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.setTintColor(this.appBar, ViewDataBinding.getColorFromResource(this.appBar, TrackColors.appBarTint));
            IconBindingAdapter.setIcon(this.iconView, "f03b", null, ViewDataBinding.getColorFromResource(this.iconView, TrackColors.appBarIconColor), null, this.iconView.getResources().getDimension(TrackDimens.appBarIconSize), ViewDataBinding.getColorFromResource(this.iconView, TrackColors.appBarIconSecondaryColor));
        }
        // Mask 0x12 is subtitle bit 0x2 plus full-refresh bit 0x10, and the masks below pair 0x1,
        // 0x4 and 0x8 with 0x10 in the same way. For example, after setTitle alone the flags are
        // 0x1, so only the title text is set.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.statusView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, status);
        }
    }
}
