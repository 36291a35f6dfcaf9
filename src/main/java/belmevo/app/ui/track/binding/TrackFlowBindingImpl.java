/*
 * Binds eight variables onto a Flow-arranged ConstraintLayout row with four text views. Each
 * setter stores its value, ORs one bit into dirtyFlags (secondary listener 0x1, status 0x2, rank
 * 0x4, label 0x8, detail 0x10, level 0x20, primary listener 0x40, badge 0x80) and requests a
 * rebind, while invalidateAll sets 0x100. executeBindings takes the mask under the lock, derives
 * visibility flags from badge, rank and the primary listener, and writes each view only when a bit
 * it depends on is set. Values do not land in same-named views: detail goes to statusView, status
 * to detailView and label to levelView.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackFlowBindingImpl extends TrackFlowBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final static SparseIntArray sViewsWithIds;

    @Nullable
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending; the -1 start value is replaced by 0x100 in the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Flow is looked up by its view id and placed at index 5 of the bindings array.
        sViewsWithIds.put(TrackViewIds.flow, 5);
    }

    public TrackFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            dirtyFlags = 256L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (TrackIntegers.secondaryClickListener == variableId) {

            setSecondaryClickListener((View.OnClickListener) variable);

        } else if (TrackIntegers.status == variableId) {

            setStatus((String) variable);

        } else if (TrackIntegers.rank == variableId) {

            setRank((Integer) variable);

        } else if (TrackIntegers.label == variableId) {

            setLabel((String) variable);

        } else if (TrackIntegers.detail == variableId) {

            setDetail((String) variable);

        } else if (TrackIntegers.level == variableId) {

            setLevel((Integer) variable);

        } else if (TrackIntegers.primaryClickListener == variableId) {

            setPrimaryClickListener((View.OnClickListener) variable);

        } else if (TrackIntegers.badge == variableId) {

            setBadge((Integer) variable);

        } else {
            result = false;
        }
        return result;
    }


    @Override
    public void setBadge(@Nullable Integer badge) {

        this.badge = badge;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(TrackIntegers.badge);
        super.requestRebind();
    }


    @Override
    public void setDetail(@Nullable String detail) {

        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.detail);
        super.requestRebind();
    }


    @Override
    public void setLevel(@Nullable Integer level) {

        this.level = level;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.level);
        super.requestRebind();
    }


    @Override
    public void setStatus(@Nullable String status) {

        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.status);
        super.requestRebind();
    }


    @Override
    public void setRank(@Nullable Integer rank) {

        this.rank = rank;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.rank);
        super.requestRebind();
    }


    @Override
    public void setLabel(@Nullable String label) {

        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }


    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {

        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackIntegers.primaryClickListener);
        super.requestRebind();
    }


    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {

        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        String status = this.status;
        Integer rank = this.rank;
        String label = this.label;
        String detail = this.detail;
        Integer level = this.level;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        Integer badge = this.badge;
        boolean labelGone = false;
        // level is read only for level or full rebind (0x120), and safeUnbox turns a null level
        // into 0.
        int levelColor = (dirtyFlags & 0x120L) != 0 ? ViewDataBinding.safeUnbox(level) : 0;
        boolean badgeNonZero;
        boolean badgeZero;

        // 0x1c4 is rank, primary listener, badge or full rebind, every input of the badge-based
        // flags; a null badge unboxes to 0 and so behaves as zero.
        if ((dirtyFlags & 0x1c4L) != 0) {
            int badgeValue = ViewDataBinding.safeUnbox(badge);
            // 0x184 (rank, badge, full rebind) guards the detail view's visibility, which depends
            // on the badge being nonzero.
            if ((dirtyFlags & 0x184L) != 0) {
                badgeNonZero = badgeValue != 0;
                if (badgeNonZero) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                badgeNonZero = false;
            }
            // 0x1c0 (primary listener, badge, full rebind) guards the label and status visibility,
            // which depend on the badge being zero.
            if ((dirtyFlags & 0x1c0L) != 0) {
                badgeZero = badgeValue == 0;
                if (badgeZero) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                badgeZero = false;
            }
        } else {
            badgeZero = false;
            badgeNonZero = false;
        }

        // Within this pass bit 0x400 comes from the branch above when badge is nonzero, so
        // detailVisible means a nonzero badge and a rank other than 1, with a null rank unboxing
        // to 0. Example: badge 3, rank 1 gives false; badge 3, rank 2 gives true.
        boolean detailVisible = (dirtyFlags & 0x400L) != 0 && ViewDataBinding.safeUnbox(rank) != 1;
        // Bit 0x800 likewise marks a nonzero badge, so primaryClickMissing is true when the badge
        // is nonzero and no primary listener is set.
        boolean primaryClickMissing = (dirtyFlags & 0x800L) != 0 && primaryClickListener == null;
        // Forces detailVisible to false when its group is not dirty or the badge is zero.
        if ((dirtyFlags & 0x184L) == 0 || !badgeNonZero) {
            detailVisible = false;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // labelGone is true for a zero badge, or for a nonzero badge with no primary listener;
            // badge 2 with a listener set gives false.
            labelGone = badgeZero ? true : primaryClickMissing;
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // labelView's fixed font string is set only on a full rebind, since no variable feeds
            // it.
            TextViewBindingAdapters.setFontText(this.labelView, "f602");
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindingAdapters.setVisible(this.labelView, null, labelGone);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapters.setFontText(this.detailView, status);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.detailView.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // setTextColor treats the int as a color value, not a resource id, so level has to
            // carry the color itself.
            this.detailView.setTextColor(levelColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // This flag goes in setVisible's second position, while labelView and statusView pass
            // theirs in the third.
            ViewBindingAdapters.setVisible(this.detailView, detailVisible, null);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The primary listener belongs to the root layout; a null value clears it.
            this.rootLayout.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, detail);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // statusView's flag is badgeZero itself: true for a badge of 0 or null, false
            // otherwise.
            ViewBindingAdapters.setVisible(this.statusView, null, badgeZero);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.levelView, label);
        }
    }

    private TrackFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped indices are 0 root, 1 levelView, 2 statusView, 3 detailView, 4 labelView and 5
        // flow; the super constructor takes them in flow, label, detail, status, level order.
        super(bindingComponent, root, 0
                , (Flow) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The Flow keeps its tag because it was found by id; the other views drop their mapping
        // tags before the root tag is set and invalidateAll schedules the first full pass.
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.levelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
