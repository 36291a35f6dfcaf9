/*
 * Binds the app bar header views to the title, subtitle, label and click listener held by
 * AppBarBinding, using a bit mask of dirty flags so that only views whose value changed are
 * rebound. Each setter stores its value, sets its bit under the object lock, notifies observers
 * and requests a rebind; executeBindings later takes and clears the mask and updates the matching
 * views. The included toolbar binding is attached as a child, so its pending state, invalidation
 * and binding pass run together with this one. The constructor maps the views first, then calls
 * invalidateAll so the first pass binds every view, including the static icon.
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
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.R;
import belmevo.app.uikit.binding.ToolbarBinding2;
import belmevo.app.uikit.bindingadapter.IconBindingAdapter;

public class AppBarToolbarBinding extends AppBarBinding {
    /**
     * Include table and id map built in the static block and handed to mapBindings to place views
     * into the eight-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 toolbar changed, 2 title, 4 subtitle, 8 click listener, 16 label, 32 full rebind;
     * always read and written while synchronized on this.
     */
    private long mDirtyFlags;
    
    private final ImageView iconView;
    
    private final MaterialTextView labelView;
    
    private final LinearLayout root;
    
    private final TextView subtitleView;
    
    private final TextView titleView;

    public AppBarToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // Eight is the size of the array mapBindings fills: slots 0 to 5 are tagged views, 6 is
        // the included toolbar and 7 is the animation view found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, but the toolbar check runs after the lock is
        // released.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // A value of the wrong type for a known id throws ClassCastException from the cast; an
        // unknown id returns false without storing anything.
        if (TrackIntegers.headerTitle == i) {
            setTitle((String) obj);
        } else if (TrackIntegers.headerSubtitle == i) {
            setSubtitle((String) obj);
        } else if (TrackIntegers.onHeaderLabelClick == i) {
            setOnClick((View.OnClickListener) obj);
        } else if (TrackIntegers.headerLabel != i) {
            return false;
        } else {
            setLabel((String) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Index 0 is the only observed field slot, the toolbar, matching the count of one passed
        // to the super constructor.
        if (i != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding2) obj, i2);
    }

    @Override
    public void setLabel(String str) {
        this.label = str;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(TrackIntegers.headerLabel);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener onClickListener) {
        this.onClick = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(TrackIntegers.onHeaderLabelClick);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(TrackIntegers.headerTitle);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(TrackIntegers.headerSubtitle);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-rebind bit,
            // which every mask in executeBindings includes.
            this.mDirtyFlags = 32L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str4 = this.title;
        String str5 = this.subtitle;
        View.OnClickListener onClickListener = this.onClick;
        String str6 = this.label;
        // Each mask pairs a field bit with the full-rebind bit 32. For example, after only
        // setTitle j is 2, so j & 34 is 2 and the title updates, while j & 36 is 0 and the
        // subtitle view is left alone.
        long j1 = j & 34;
        long j2 = j & 36;
        long j3 = j & 40;
        long j4 = j & 48;
        // the icon is static and only drawn on the first full binding
        if ((j & 32) != 0) {
            ImageView imageView = this.iconView;
            IconBindingAdapter.setIcon(imageView, "f03b", null, ViewDataBinding.getColorFromResource(imageView, R.color.iconTint), null,
                    this.iconView.getResources().getDimension(R.dimen.iconSize),
                    ViewDataBinding.getColorFromResource(this.iconView, R.color.iconBackground));
        }
        if (j1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str4);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str5);
        }
        if (j3 != 0) {
            this.labelView.setOnClickListener(onClickListener);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.labelView, str6);
        }
        // The toolbar's own pending bindings run on every pass, whether or not bit 1 is set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private AppBarToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 7 is the animation, 1 the app bar and 6 the toolbar; the 1 is the number of
        // observed field slots.
        super(bindingComponent, view, 1, (LottieAnimationView) objArr[7], (AppBarLayout) objArr[1], (ToolbarBinding2) objArr[6]);
        // All bits are set until invalidateAll below narrows the mask to 32.
        this.mDirtyFlags = -1L;
        this.appBar.setTag(null);
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        this.iconView = (ImageView) objArr[2];
        this.iconView.setTag(null);
        this.titleView = (TextView) objArr[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objArr[4];
        this.subtitleView.setTag(null);
        this.labelView = (MaterialTextView) objArr[5];
        this.labelView.setTag(null);
        // Links the toolbar to this binding as its containing binding before the first rebind is
        // requested.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        int i2 = belmevo.app.uikit.R.layout.toolbar_common_surface;
        // The layout include sits inside the view in slot 1, the app bar, and fills slot 6.
        sIncludes.setIncludes(1, new String[]{"toolbar_common_surface"}, new int[]{6}, new int[]{i2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation, 7);
    }

    private boolean onToolbarChanged(ToolbarBinding2 toolbarBinding2, int i) {
        // Only a whole-object change of the toolbar marks bit 1; any other property id is ignored
        // and returns false.
        if (i != TrackIntegers._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
