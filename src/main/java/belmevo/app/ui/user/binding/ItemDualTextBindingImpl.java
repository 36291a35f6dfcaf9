/*
 * Binds a message row to a MessageItem. The item's title, read flag and content are observed in
 * slots 0, 1 and 2, whose changes set dirty bits 1, 2 and 4. setViewModel sets 8 and invalidateAll
 * sets 16. executeBindings reads only the fields whose bits are set, registering each observable
 * as it goes, and uses the read flag to choose text colors, a glyph and a font weight. A click on
 * the root layout goes through a PositionClickListener to onItemClick, which asks the item's
 * MessageMainViewModel to open the message's detail.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.fundamental.Tools.TextTools;
import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.listener.PositionClickListener;
import belmevo.app.ui.user.listener.PositionClickListener.ItemClickCallback;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class ItemDualTextBindingImpl extends ItemDualTextBinding implements ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor and attached to the root layout on a full refresh.
     */
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView labelView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is included in the masks 25, 26, 28 and 31, so a full refresh recomputes every
            // field.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 is the title, 1 the read
        // state and 2 the content.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeSubtitle((ObservableField) obj, fieldId);
            }
            return onChangeExpanded((ObservableBoolean) obj, fieldId);
        }
        return onChangeTitle((ObservableField) obj, fieldId);
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int i) {
        if (i != belmevo.app.ui.user.UserCodes.CODE_ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeExpanded(ObservableBoolean observableBoolean, int i) {
        if (i != belmevo.app.ui.user.UserCodes.CODE_ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int i) {
        if (i != belmevo.app.ui.user.UserCodes.CODE_ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (belmevo.app.ui.user.UserCodes.CODE_VIEW_MODEL != i) {
            return false;
        }
        setViewModel((belmevo.app.ui.user.msg.main.MessageItem) obj);
        return true;
    }

    /**
     * Bit 8 is part of the masks 25, 26 and 28, so a new item re-reads all three fields and
     * re-registers their observables.
     */
    public void setViewModel(belmevo.app.ui.user.msg.main.MessageItem messageItem) {
        this.viewModel = messageItem;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_VIEW_MODEL);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.listener.PositionClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        final belmevo.app.ui.user.msg.main.MessageItem messageItem = this.viewModel;
        if (messageItem != null) {
            belmevo.app.ui.user.msg.main.MessageMainViewModel mainViewModel = messageItem.mainViewModel;
            if (mainViewModel != null) {
                mainViewModel.openDetail(messageItem.messageId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int subtitleColor = 0;
        int titleColor = 0;
        belmevo.app.ui.user.msg.main.MessageItem messageItem;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        messageItem = this.viewModel;
        String iconText = null;
        String titleText = null;

        String textStyle = null;
        String contentText = null;

        // 31 covers every bit. When none is set, the locals keep their null and zero defaults and
        // no view is touched.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // 25 is the title bit 1 with the item bit 8 and bit 16. updateRegistration runs
                // even with null, so a replaced item's title stops being observed.
                ObservableField<String> titleField = messageItem != null ? messageItem.title : null;
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                // A missing item or a missing read observable counts as unread.
                ObservableBoolean readState = messageItem != null ? messageItem.read : null;
                updateRegistration(1, readState);
                boolean read = readState != null ? readState.get() : false;
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= read ? 5440 : 2720;
                }
                // the read state switches the colors, the icon glyph and the text style
                subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleView, read ? ColorIds.SUBTITLE_COLOR_EXPANDED : ColorIds.SUBTITLE_COLOR_COLLAPSED);
                iconText = read ? "f024" : "f023";
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, read ? ColorIds.TITLE_COLOR_EXPANDED : ColorIds.TITLE_COLOR_COLLAPSED);
                // Example: read false gives the COLLAPSED colors, glyph f023 and weight bold; read
                // true gives the EXPANDED colors, f024 and normal.
                textStyle = read ? "normal" : "bold";
            } else {
                subtitleColor = 0;
                iconText = null;
                textStyle = null;
                titleColor = 0;
            }
            // 28 is the content bit 4 with bits 8 and 16.
            if ((28 & dirtyFlags) != 0) {
                ObservableField<String> contentField = messageItem != null ? messageItem.content : null;
                updateRegistration(2, contentField);
                if (contentField != null) {
                    contentText = contentField.get();
                }
                // The content passes through TextTools.toDisplayText even when it is null.
                contentText = TextTools.toDisplayText(contentText);
            } else {
                contentText = null;
            }
        }
        // Colors, glyph and weight are applied together whenever the read state, the item or a
        // full refresh is dirty.
        if ((26 & dirtyFlags) != 0) {
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapters.setFontText(this.titleView, iconText);
            this.subtitleView.setTextColor(subtitleColor);
            TextViewBindingAdapters.setFontWeight(this.subtitleView, textStyle);
        }
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((28 & dirtyFlags) != 0) {
            // The converted content goes to labelView, and the next step writes the item's title
            // into subtitleView.
            TextViewBindingAdapter.setText(this.labelView, contentText);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
    }

    public ItemDualTextBindingImpl(DataBindingComponent component, View view) {
        // Four views are mapped: the root layout at 0, titleView at 1, subtitleView at 2 and
        // labelView at 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemDualTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Three local field slots hold the title, read and content observables.
        super(component, view, 3, (TextView) bindings[1], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Created after the views are assigned and before invalidateAll, so the first pass has a
        // listener to attach.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
