/*
 * Concrete binding for the action-button row. Each setter stores its value, marks one bit of
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose own bit, or the full-refresh bit 128, is set. The visible flag drives the
 * edit button's enabled state and color, and the enabled flag does the same for the delete button.
 * The five listeners go to their buttons unchanged, and setVariable maps numeric codes from
 * UserCodes to the typed setters.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.ColorIds;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class ItemActionsBindingImpl extends ItemActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit is set before the first pass. The setters OR in edit 1, share 2,
     * visible 4, enabled 8, more 16, favorite 32 and delete 64, and invalidateAll sets 128, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView deleteButton;
    private final TextView editButton;
    private final TextView favoriteButton;
    private final TextView moreButton;
    private final TextView shareButton;

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still set, that is, from a setter or invalidateAll until the
        // next executeBindings clears the flags.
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
            // Assigns rather than ORs, because 128 alone is enough: every check in executeBindings
            // also tests that bit, so all views are refreshed.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never anything to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true when the code names one of the seven variables and false otherwise. A value
        // of the wrong type makes a cast throw ClassCastException, and a null for either flag
        // throws NullPointerException on unboxing.
        if (belmevo.app.ui.user.UserCodes.CODE_EDIT_LISTENER == i) {
            setEditListener((View.OnClickListener) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_SHARE_LISTENER == i) {
            setShareListener((View.OnClickListener) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_VISIBLE_FLAG == i) {
            setVisibleFlag((Boolean) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_ENABLED_FLAG == i) {
            setEnabledFlag((Boolean) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_MORE_LISTENER == i) {
            setMoreListener((View.OnClickListener) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_FAVORITE_LISTENER == i) {
            setFavoriteListener((View.OnClickListener) obj);
        } else if (belmevo.app.ui.user.UserCodes.CODE_DELETE_LISTENER != i) {
            return false;
        } else {
            setDeleteListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setEnabledFlag(boolean z) {
        // The value is stored first and its dirty bit is set under the lock. notifyPropertyChanged
        // informs property listeners, and requestRebind schedules executeBindings; the other
        // setters follow the same steps with their own bit.
        this.enabledFlag = z;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_ENABLED_FLAG);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setVisibleFlag(boolean z) {
        this.visibleFlag = z;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_VISIBLE_FLAG);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setDeleteListener(View.OnClickListener onClickListener) {
        this.deleteListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_DELETE_LISTENER);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setEditListener(View.OnClickListener onClickListener) {
        this.editListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_EDIT_LISTENER);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setFavoriteListener(View.OnClickListener onClickListener) {
        this.favoriteListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_FAVORITE_LISTENER);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setMoreListener(View.OnClickListener onClickListener) {
        this.moreListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_MORE_LISTENER);
        super.requestRebind();
    }

    @Override // belmevo.app.ui.user.binding.ItemActionsBinding
    public void setShareListener(View.OnClickListener onClickListener) {
        this.shareListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_SHARE_LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener editClick = this.editListener;
        View.OnClickListener shareClick = this.shareListener;
        boolean visible = this.visibleFlag;
        boolean enabled = this.enabledFlag;
        View.OnClickListener moreClick = this.moreListener;
        View.OnClickListener favoriteClick = this.favoriteListener;
        View.OnClickListener deleteClick = this.deleteListener;
        // 132 is the visible bit 4 plus the full-refresh bit 128. When neither is set, editColor
        // stays 0 and is never applied.
        long visibleDirty = dirtyFlags & 132;
        int editColor;
        if (visibleDirty != 0) {
            if (visibleDirty != 0) {
                dirtyFlags |= visible ? 512 : 256;
            }
            // Example: visible true resolves ACTIVE_COLOR and false resolves INACTIVE_COLOR, both
            // against the edit button's context.
            editColor = ViewDataBinding.getColorFromResource(this.editButton, visible ? ColorIds.ACTIVE_COLOR : ColorIds.INACTIVE_COLOR);
        } else {
            editColor = 0;
        }
        // 136 is the enabled bit 8 plus 128, and the same pattern picks the delete button's color
        // from the enabled flag.
        long enabledDirty = dirtyFlags & 136;
        int deleteColor;
        if (enabledDirty != 0) {
            if (enabledDirty != 0) {
                dirtyFlags |= enabled ? 2048 : 1024;
            }
            deleteColor = enabled ? ViewDataBinding.getColorFromResource(this.deleteButton, ColorIds.ACTIVE_COLOR) : ViewDataBinding.getColorFromResource(this.deleteButton, ColorIds.INACTIVE_COLOR);
        } else {
            deleteColor = 0;
        }
        // These masks pair the more (16), favorite (32) and delete (64) listener bits with 128.
        long moreDirty = 144 & dirtyFlags;
        long favoriteDirty = 160 & dirtyFlags;
        long deleteDirty = 192 & dirtyFlags;
        // The enabled state and the color are set together, so a disabled delete button is also
        // shown in the inactive color.
        if ((dirtyFlags & 136) != 0) {
            this.deleteButton.setEnabled(enabled);
            this.deleteButton.setTextColor(deleteColor);
        }
        if (deleteDirty != 0) {
            this.deleteButton.setOnClickListener(deleteClick);
        }
        // The glyph texts are constants, so they are written only on a full refresh after
        // invalidateAll, never when a single variable changes.
        if ((dirtyFlags & 128) != 0) {
            TextViewBindingAdapters.setFontText(this.deleteButton, "f601");
            TextViewBindingAdapters.setFontText(this.editButton, "f602");
            TextViewBindingAdapters.setFontText(this.favoriteButton, "f02b");
        }
        // The edit button follows the visible flag, not the enabled flag. A false value disables
        // and recolors it but does not change its visibility.
        if ((dirtyFlags & 132) != 0) {
            this.editButton.setEnabled(visible);
            this.editButton.setTextColor(editColor);
        }
        // 129 and 130 pair the edit bit 1 and the share bit 2 with 128. A null listener clears
        // that button's click handler.
        if ((dirtyFlags & 129) != 0) {
            this.editButton.setOnClickListener(editClick);
        }
        if (moreDirty != 0) {
            this.moreButton.setOnClickListener(moreClick);
        }
        if ((dirtyFlags & 130) != 0) {
            this.shareButton.setOnClickListener(shareClick);
        }
        if (favoriteDirty != 0) {
            this.favoriteButton.setOnClickListener(favoriteClick);
        }
    }

    public ItemActionsBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree and returns six views in the order the private
        // constructor casts them: the root layout, then the delete, edit, more, share and favorite
        // buttons.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemActionsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton = (TextView) bindings[1];
        this.deleteButton.setTag(null);
        this.editButton = (TextView) bindings[2];
        this.editButton.setTag(null);
        this.moreButton = (TextView) bindings[3];
        this.moreButton.setTag(null);
        this.shareButton = (TextView) bindings[4];
        this.shareButton.setTag(null);
        this.favoriteButton = (TextView) bindings[5];
        this.favoriteButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(view);
        // Sets the full-refresh bit, so the first pass writes the glyphs and applies the current
        // value of every field to every view.
        invalidateAll();
    }
}
