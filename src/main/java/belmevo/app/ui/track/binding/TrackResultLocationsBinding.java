/*
 * Binds a list item: a ConstraintLayout root, a divider, a title TextView, a container, an image
 * found by id, and two included info layouts that the superclass holds as leftButton and
 * rightButton. Two variables, selected (bit 0x4) and label (bit 0x8), drive the background colour
 * and the divider and title. Bits 0x1 and 0x2 mark a change reported by one of the two children,
 * and 0x10 is the full refresh. executeBindings clears the bits under the lock, updates the
 * matched views, then runs both children's pending work. invalidateAll and hasPendingBindings also
 * reach into both children.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackResultLocationsBinding extends ItemActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots: root (0), three plain views (1 to 3), two includes (4 and 5), and
        // image_view found by id (6).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includeLayouts1 = { "item_common_track_result_locations_info", "item_common_track_result_locations_info" };
        int[] includeLayoutIds1 = { TrackResourceIds.item_common_track_result_locations_info, TrackResourceIds.item_common_track_result_locations_info };
        // Both info layouts are included under the view at slot 1, which is the LinearLayout
        // passed to the superclass.
        int[] includes1 = { 4, 5 };
        sIncludes.setIncludes(1, includeLayouts1, includes1, includeLayoutIds1);
                sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(TrackViewIds.image_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;

    private long dirtyFlags = -1L;

    public TrackResultLocationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TrackResultLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched child bindings, which onFieldChange receives as local
        // field ids 0 and 1.
        super(bindingComponent, root, 2, (View) bindings[2], (TrackFlowBinding) bindings[4], (ImageView) bindings[6],
                (TrackFlowBinding) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[1]);
        // The divider, title and container are held in the superclass, and their binding tags are
        // cleared here. The image is found by id, so it has no tag to clear.
        this.divider.setTag(null);
        setContainedBinding(this.leftButton);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setContainedBinding(this.rightButton);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets bit 0x1 only when the child at local field id 0 reports a change to all its fields.
     * Other field ids return false.
     */
    private boolean onChangeFirstLocationsInfo(TrackFlowBinding Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    /**
     * Sets bit 0x2 in the same way, for the child at local field id 1.
     */
    private boolean onChangeSecondLocationsInfo(TrackFlowBinding Obj, int fieldId) {
            if (fieldId == TrackIntegers._all) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        // A pending child keeps the item pending even when its own flags are clear.
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches both masks in executeBindings (0x14 and 0x18), so every view is
                // rewritten. Both children are invalidated as well.
                dirtyFlags = 0x10L;
        }
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLocationsInfo((TrackFlowBinding) object, fieldId);
            case 1 :
                return onChangeSecondLocationsInfo((TrackFlowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only selected and label are accepted. Any other id returns false.
        if (TrackIntegers.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (TrackIntegers.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(String Label) {
        // Bit 0x8 refreshes the divider, the title text and the title visibility (mask 0x18).
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.label);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x4 refreshes the background colour (mask 0x14).
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.selected);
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
        boolean selected = this.selected;
        java.lang.String label = this.label;
        int backgroundColor = 0;
        boolean labelNotEmpty = false;
        boolean labelEmpty = false;

        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= (selected) ? 0x40L : 0x20L ;
            }
            // selected = true gives the platform transparent colour; false gives the
            // itemBackground resource, resolved through the layout's context.
            backgroundColor = ViewDataBinding.getColorFromResource(layout,  selected ?  android.R.color.transparent : TrackColors.itemBackground);

        }
        if ((dirtyFlags & 0x18L) != 0) {
            // isEmpty covers both null and "". Example: label = null gives labelEmpty = true and
            // labelNotEmpty = false.
            labelEmpty = TextUtils.isEmpty(label);
            labelNotEmpty = !labelEmpty;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // labelNotEmpty goes as the divider's second argument and labelEmpty as the title's
            // third, so the two views get opposite values from the same label.
            ViewBindingAdapters.setVisible(divider, labelNotEmpty, null);
            TextViewBindingAdapter.setText(title,label);
            ViewBindingAdapters.setVisible(title, null, labelEmpty);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // backgroundColor is passed as the second argument with null as the third, and it is
            // written only under the selected mask.
            ViewBindingAdapters.setBackgroundColor(layout,backgroundColor, null);
        }
        // Children run after this item's own views, each doing only its own pending work.
        executeBindingsOn(leftButton);
        executeBindingsOn(rightButton);
    }
    /* flag mapping
        flag 0 (0x1L): firstLocationsInfo
        flag 1 (0x2L): secondLocationsInfo
        flag 2 (0x4L): selected
        flag 3 (0x8L): label
        flag 4 (0x10L): all
    flag mapping end*/
}
