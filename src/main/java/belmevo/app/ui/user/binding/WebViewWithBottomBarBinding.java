/*
 * Hosts two included child bindings, a web view group and a bottom bar, and routes seven values
 * into them. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then copies the bits, hands each dirty value to the child that uses it, and runs
 * both children's own bindings. Whole-object changes on local fields 0 and 1 come from the two
 * children and mark this binding dirty, and invalidateAll and hasPendingBindings reach down into
 * both.
 */
package belmevo.app.ui.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.uikit.binding.BaseWebViewBinding;

public class WebViewWithBottomBarBinding extends WebViewWithBottomBarBindingBase {
    private static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIdMap;
    static {
        // Both includes sit inside view 0, the root. The web view group layout fills slot 1 and
        // the bottom bar layout fills slot 2.
        includeBindings.setIncludes(0,
            new String[] {"view_common_webview_group", "view_dhl_bottom_bar"},
            new int[] {1, 2},
            new int[] {belmevo.app.uikit.LayoutIds.view_common_webview_group, LayoutIds.view_dhl_bottom_bar});
        viewIdMap = null;
    }
    /**
     * Dirty bits: 0x1 is the web view child, 0x2 the bottom bar child, 0x4 visible, 0x8 subtitle,
     * 0x10 enabled, 0x20 selected, 0x40 click listener, 0x80 checked, 0x100 title, and 0x200 a
     * full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public WebViewWithBottomBarBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includeBindings, viewIdMap));
    }

    private WebViewWithBottomBarBinding(DataBindingComponent bindingComponent, View rootView,
            Object[] bindings) {
        // Slot 2 becomes bottomBar and slot 1 becomes webViewGroup, following the base
        // constructor's parameter order.
        super(bindingComponent, rootView, 2
               , (ItemActionsBinding)bindings[2]
               , (BaseWebViewBinding)bindings[1]
            );
        setContainedBinding(this.bottomBar);
        this.rootLayout = ( LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.webViewGroup);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so a full rebind pushes all
                // seven values.
                dirtyFlags = 0x200L;
        }
        // Invalidates both children too, because otherwise a full refresh would leave their views
        // stale.
        webViewGroup.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (webViewGroup.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the web view group and slot 1 the bottom bar. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onWebViewChanged((BaseWebViewBinding) object, fieldId);
            case 1 :
                return onBarChanged((ItemActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWebViewChanged(BaseWebViewBinding object, int fieldId) {
        // Only whole-object notifications count; other property ids are ignored and request no
        // rebind.
        if (fieldId == belmevo.app.ui.user.UserCodes.CODE_ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarChanged(ItemActionsBinding object, int fieldId) {
        if (fieldId == belmevo.app.ui.user.UserCodes.CODE_ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The boolean ids must carry a non-null Boolean, because the cast unboxes it.
        // CODE_ACTION_LISTENER goes to setClickListener.
        if (UserCodes.CODE_VISIBLE == variableId) {

            setVisible((boolean) variable);
        }
        else if (UserCodes.CODE_SUBTITLE == variableId) {

            setSubtitle((java.lang.String) variable);
        }
        else if (UserCodes.CODE_ENABLED == variableId) {

            setEnabled((boolean) variable);
        }
        else if (UserCodes.CODE_SELECTED == variableId) {

            setSelected((boolean) variable);
        }
        else if (UserCodes.CODE_ACTION_LISTENER == variableId) {

            setClickListener((View.OnClickListener) variable);
        }
        else if (UserCodes.CODE_CHECKED == variableId) {

            setChecked((boolean) variable);
        }
        else if (UserCodes.CODE_TITLE == variableId) {

            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_VISIBLE);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_TITLE);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_ENABLED);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_CHECKED);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_ACTION_LISTENER);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_SELECTED);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(belmevo.app.ui.user.UserCodes.CODE_SUBTITLE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs mid-pass keeps its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Visible = this.visible;
        java.lang.String Title = this.title;
        boolean Enabled = this.enabled;
        boolean Checked = this.checked;
        View.OnClickListener ClickListener = this.clickListener;
        boolean Selected = this.selected;
        java.lang.String Subtitle = this.subtitle;

        // Enabled and visible go to the bottom bar; the other five values go to the web view group
        // below.
        if ((dirtyFlags & 0x210L) != 0) {

                this.bottomBar.setEnabledFlag(Enabled);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.bottomBar.setVisibleFlag(Visible);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                this.webViewGroup.setTitle(Title);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                // Selected feeds setFlagOne and checked feeds setFlagTwo on the web view group.
                this.webViewGroup.setFlagOne(Selected);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // Example: setChecked(true) leaves 0x80. Since 0x80 & 0x280 is non-zero,
                // setFlagTwo(true) runs, while every other mask gives 0.
                this.webViewGroup.setFlagTwo(Checked);
        }
        if ((dirtyFlags & 0x240L) != 0) {

                this.webViewGroup.setClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {

                this.webViewGroup.setSubtitle(Subtitle);
        }
        // The children bind after the values are handed down, so they apply them in this same
        // pass. A child-only change (0x1 or 0x2) reaches only these two calls.
        executeBindingsOn(webViewGroup);
        executeBindingsOn(bottomBar);
    }

}
