/*
 * Binds a list page header: an app bar, three TextViews that the superclass holds as emptyView,
 * titleView and subtitleView, and one included layout held as toolbar. Six variables each set one
 * dirty bit from 0x2 to 0x40, a change reported by the included layout sets 0x1, and 0x80 is the
 * full-refresh bit set by invalidateAll. executeBindings takes and clears the bits under the lock,
 * applies colours, background, font text, text and the click listener to the matched views, then
 * runs the toolbar's pending bindings.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackPreviewBinding extends ListPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots: root (0), app bar (1), three TextViews (2 to 4), the included confirm
        // layout (5), and two views found by id: content_layout (6) and recycler_view (7).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includeLayouts0 = { "view_track_preview_confirm" };
        int[] includeLayoutIds0 = { TrackResourceIds.view_track_preview_confirm };
        int[] includes0 = { 5 };
        sIncludes.setIncludes(0, includeLayouts0, includes0, includeLayoutIds0);
                sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(TrackViewIds.content_layout, 6);
            sViewsWithIds.put(TrackViewIds.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root2;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBar;

    private long dirtyFlags = -1L;

    public TrackPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrackPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched child bindings, which is the included layout at slot 5.
        super(bindingComponent, root, 1, (TrackActionBinding4) bindings[5], (TextView) bindings[2], (RecyclerView) bindings[7],
                (ConstraintLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        setContainedBinding(this.toolbar);
        this.root2 = (LinearLayout) bindings[0];
        this.root2.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        // These three TextViews are held in the superclass, and their binding tags are cleared
        // here just like the local views' tags.
        this.emptyView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets bit 0x1 when the included layout reports a change to all its fields. This keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangePreviewConfirm(TrackActionBinding4 Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreviewConfirm((TrackActionBinding4) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Several ids go to setters with other names: title goes to setHint, menuClickListener to
        // setClickListener, and iconText to setText.
        if (TrackIntegers.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (TrackIntegers.count == variableId) {
            setCount((Integer) variable);
        }
        else if (TrackIntegers.badge == variableId) {
            setBadge((Integer) variable);
        }
        else if (TrackIntegers.title == variableId) {
            setHint((String) variable);
        }
        else if (TrackIntegers.menuClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (TrackIntegers.iconText == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(int Count) {
        // Bit 0x4 reapplies the app bar's background colour (mask 0x84).
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.count);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x20 reapplies the title view's listener (mask 0xa0).
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {
        // Bit 0x2 reapplies the empty view's background drawable (mask 0x82).
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }
    @Override
    public void setBadge(Integer Badge) {
        // Bit 0x8 reapplies the empty view's text colour (mask 0x88).
        this.badge = Badge;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.badge);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        // Bit 0x40 reapplies the empty view's font text (mask 0xc0).
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.iconText);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        // Bit 0x10 reapplies the subtitle view's text (mask 0x90).
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.icon;
        // Stays 0 when the badge bit is clear, but it is written to the view only under the same
        // mask.
        int badgeColor = 0;
        int count = this.count;
        java.lang.Integer badge = this.badge;
        java.lang.String hint = this.hint;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x88L) != 0) {
            // A null badge unboxes to 0, which as an ARGB colour int is fully transparent.
            badgeColor = ViewDataBinding.safeUnbox(badge);
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // count is passed as the colour argument for the app bar's background.
            ViewBindingAdapters.setBackgroundColor(appBar,count, null);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapter.setBackground(emptyView,icon);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            emptyView.setTextColor(badgeColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapters.setFontText(emptyView, text);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The title glyph string is fixed, so it is written only on a full refresh (bit 0x80).
            TextViewBindingAdapters.setFontText(titleView, "f00e");
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(subtitleView,hint);
        }
        // The included toolbar binding runs last and does only its own pending work.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): previewConfirm
        flag 1 (0x2L): icon
        flag 2 (0x4L): count
        flag 3 (0x8L): badge
        flag 4 (0x10L): hint
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): text
        flag 7 (0x80L): all
    flag mapping end*/
}
