/*
 * Binds a LinearLayout of five TextViews: fixed strings on a full pass, enabledFlag and
 * visibleFlag for the enabled state and colour of the first two views, and a click listener on
 * each view. Setters store values in inherited fields, OR their bit into dirtyFlags under the
 * lock, notify observers and call requestRebind. executeBindings takes the bits and clears them in
 * one locked step, resolves the two colours first and then applies the view updates.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

/**
 * Row of five icon-font TextViews bound from ActionButtonsBinding state. Each setter sets one dirty bit,
 * and executeBindings re-applies only the views whose mask hits that bit or the full-rebind bit
 * 0x100.
 */
public class SixTextActionsBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    private final TextView fourthText;
    private final TextView fifthText;

    /**
     * invalidateAll in the constructor replaces this with 0x100. hasPendingBindings stays true
     * until executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    /**
     * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
     *                         {@code DataBindingUtil.getDefaultComponent()}
     * @param root             The root of the inflated layout hierarchy
     */
    public SixTextActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates 6 views: the LinearLayout at index 0 and the TextViews at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseIncludes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits. That is harmless because
            // each mask below contains 0x100.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. The (boolean) casts unbox, so passing null for either flag
        // throws NullPointerException.
        if (BindingIds.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BindingIds.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (BindingIds.visibleFlag == variableId) {
            setVisibleFlag((boolean) variable);
        } else if (BindingIds.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (BindingIds.enabledFlag == variableId) {
            setEnabledFlag((boolean) variable);
        } else if (BindingIds.fourthClickListener == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        } else if (BindingIds.fifthClickListener == variableId) {
            setFifthClickListener((View.OnClickListener) variable);
        } else if (BindingIds.sixthClickListener == variableId) {
            setSixthClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }    public void setEnabledFlag(boolean enabledFlag) {
        // Stored in the inherited firstFlag field, which executeBindings reads as enabledFlag for
        // firstText.
        this.firstFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.enabledFlag);
        super.requestRebind();
    }    public void setVisibleFlag(boolean visibleFlag) {
        // Stored in secondFlag, which drives secondText's enabled state and colour.
        this.secondFlag = visibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.visibleFlag);
        super.requestRebind();
    }

    public void setFifthClickListener(View.OnClickListener fifthClickListener) {
        this.fifthClickListener = fifthClickListener;
    }    public void setSixthClickListener(View.OnClickListener sixthClickListener) {
        this.sixthClickListener = sixthClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.sixthClickListener);
        super.requestRebind();
    }

    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.thirdClickListener);
        super.requestRebind();
    }

    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        // Each listener setter ORs its bit under the same lock that executeBindings uses to read
        // and clear. A bit set during a pass therefore survives into the next pass, which
        // requestRebind schedules.
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.firstClickListener);
        super.requestRebind();
    }

    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.fourthClickListener);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset must happen together. Otherwise a bit set between them would be
        // cleared without its view being updated.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener firstClickListener = this.firstClickListener;
        View.OnClickListener secondClickListener = this.secondClickListener;
        boolean visibleFlag = this.secondFlag;
        View.OnClickListener thirdClickListener = this.thirdClickListener;
        boolean enabledFlag = this.firstFlag;
        View.OnClickListener fourthClickListener = this.fourthClickListener;
        View.OnClickListener sixthClickListener = this.sixthClickListener;
        // visibleFlag if else
        int visibleFlagColor = 0;
        // Mask 0x104 is visibleFlag's bit or the full-rebind bit. Example: setVisibleFlag(true)
        // sets 0x4, so the colour resolves through secondText's context to ColorRes.actionEnabled.
        long v104 = dirtyFlags & 0x104L;
        if (v104 != 0) {
            if (v104 != 0) {
                dirtyFlags |= visibleFlag ? 0x400L : 0x200L;
            }
            visibleFlagColor = visibleFlag
                    ? getColorFromResource(secondText, ColorRes.actionEnabled)
                    : getColorFromResource(secondText, ColorRes.actionDisabled);
        }
        // enabledFlag if else
        long v110 = dirtyFlags & 0x110L;
        int enabledFlagColor = 0;
        // enabledFlag uses mask 0x110, with the colour resolved against firstText.
        if (v110 != 0) {
            if (v110 != 0) {
                dirtyFlags |= enabledFlag ? 0x1000L : 0x800L;
            }

            enabledFlagColor = enabledFlag
                    ? getColorFromResource(firstText, ColorRes.actionEnabled)
                    : getColorFromResource(firstText, ColorRes.actionDisabled);
        }
        // 0x120 follows setFourthClickListener's bit and 0x180 follows setSixthClickListener's.
        long v120 = dirtyFlags & 0x120L;
        long v180 = dirtyFlags & 0x180L;
        // Enabled state and colour share the mask under which enabledFlagColor was computed, so
        // the default 0 is never applied.
        if ((dirtyFlags & 0x110L) != 0) {
            firstText.setEnabled(enabledFlag);
            firstText.setTextColor(enabledFlagColor);
        }
        if (v180 != 0) {
            firstText.setOnClickListener(sixthClickListener);
        }
        // These strings have no setter and are written only when 0x100 is set, as on the first
        // pass after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(firstText, "f601");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(secondText, "f602");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(thirdText, "C01B");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(fourthText, "f903");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(fifthText, "f02b");
        }
        if ((dirtyFlags & 0x104L) != 0) {
            secondText.setEnabled(visibleFlag);
            secondText.setTextColor(visibleFlagColor);
        }
        // Each remaining view takes the listener whose bit is in its mask: secondText
        // firstClickListener (0x1), thirdText secondClickListener (0x2), fourthText
        // thirdClickListener (0x8) and fifthText fourthClickListener (0x20).
        if ((dirtyFlags & 0x101L) != 0) {
            secondText.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            thirdText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            fourthText.setOnClickListener(thirdClickListener);
        }
        if (v120 != 0) {
            fifthText.setOnClickListener(fourthClickListener);
        }
    }

    /**
     * No observable fields are registered, so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    /**
     * Views come from mapBindings in tag order. Their tags are cleared after lookup, and
     * setRootTag records this binding on root before invalidateAll schedules the first full pass.
     */
    private SixTextActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[5];
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
