/*
 * Binds a LinearLayout row of six TextViews: fixed strings drawn through setFontText, two boolean
 * flags that drive the enabled state and text colour of the first two views, and six click
 * listeners. Each setter stores its value, sets one dirty bit (0x1, 0x2, 0x8, 0x20, 0x40 and 0x80
 * for the listeners, 0x4 for visibleFlag, 0x10 for enabledFlag), notifies observers and requests a
 * rebind. invalidateAll sets only 0x100. executeBindings takes and clears the bits under the lock,
 * then applies each view update whose mask shares a bit with them.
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

public class SevenTextActionsBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    private final TextView fourthText;
    private final TextView fifthText;
    private final TextView sixthText;

    /**
     * Starts with all bits set, but the constructor's invalidateAll leaves it at 0x100.
     * hasPendingBindings reports it as non-zero until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    /**
     * @param bindingComponent Pass in a reference to the {@code DataBindingComponent}, or if none is being used, pass in
     *                         {@code DataBindingUtil.getDefaultComponent()}
     * @param root             The root of the inflated layout hierarchy
     */
    public SevenTextActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates 7 bound views: the row at index 0 and the TextViews at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIncludes));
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
            // Other pending bits are overwritten here. That loses nothing, because every mask in
            // executeBindings contains 0x100.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The (boolean) casts unbox, so null for visibleFlag or enabledFlag throws
        // NullPointerException. Listener ids accept null, and unknown ids return false.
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
        // enabledFlag is stored in the inherited firstFlag field. executeBindings reads it back as
        // enabledFlag for firstText.
        this.firstFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.enabledFlag);
        super.requestRebind();
    }    public void setVisibleFlag(boolean visibleFlag) {
        // visibleFlag is stored in secondFlag. executeBindings uses it for secondText's enabled
        // state and colour.
        this.secondFlag = visibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.visibleFlag);
        super.requestRebind();
    }

    public void setFifthClickListener(View.OnClickListener fifthClickListener) {
        this.fifthClickListener = fifthClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.fifthClickListener);
        super.requestRebind();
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
        // Every listener setter follows this order. The |= runs under the same lock as
        // executeBindings' read-and-clear, so no bit is lost. requestRebind schedules
        // executeBindings rather than running it at once.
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
        // Snapshot and reset happen together under the lock. A setter that runs after this point
        // sets its bit again and schedules another pass, so its change still reaches the views.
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
        View.OnClickListener fifthClickListener = this.fifthClickListener;
        View.OnClickListener sixthClickListener = this.sixthClickListener;
        // visibleFlag if else
        int visibleFlagColor = 0;
        // 0x104 is visibleFlag's bit plus the full-rebind bit. The colour is resolved only in that
        // case, through secondText's context. Example: visibleFlag false picks
        // ColorRes.actionDisabled.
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
        // The same applies to enabledFlag with mask 0x110, with the colour resolved against
        // firstText.
        if (v110 != 0) {
            if (v110 != 0) {
                dirtyFlags |= enabledFlag ? 0x1000L : 0x800L;
            }

            enabledFlagColor = enabledFlag
                    ? getColorFromResource(firstText, ColorRes.actionEnabled)
                    : getColorFromResource(firstText, ColorRes.actionDisabled);
        }
        // Each mask pairs one listener bit with 0x100: 0x20 is set by setFourthClickListener, 0x40
        // by setFifthClickListener and 0x80 by setSixthClickListener.
        long v120 = dirtyFlags & 0x120L;
        long v140 = dirtyFlags & 0x140L;
        long v180 = dirtyFlags & 0x180L;
        // setEnabled and setTextColor share the mask used to compute enabledFlagColor, so the
        // colour is never the placeholder 0 when applied.
        if ((dirtyFlags & 0x110L) != 0) {
            firstText.setEnabled(enabledFlag);
            firstText.setTextColor(enabledFlagColor);
        }
        // firstText's listener is rebound from sixthClickListener when bit 0x80 or 0x100 is set.
        if (v180 != 0) {
            firstText.setOnClickListener(sixthClickListener);
        }
        // No setter changes these strings, so they are written only on the full-rebind pass. The
        // first pass after construction is one.
        if ((dirtyFlags & 0x100L) != 0) {
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(firstText, "f601");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(secondText, "f602");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(thirdText, "C01B");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(fourthText, "F907");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(fifthText, "f903");
            // TextView binding adapter
            TextViewBindingAdapters.setFontText(sixthText, "f02b");
        }
        if ((dirtyFlags & 0x104L) != 0) {
            secondText.setEnabled(visibleFlag);
            secondText.setTextColor(visibleFlagColor);
        }
        // From here on, each view takes the listener whose bit is in its mask: secondText
        // firstClickListener (0x1), thirdText secondClickListener (0x2), fourthText
        // fifthClickListener (0x40), fifthText thirdClickListener (0x8) and sixthText
        // fourthClickListener (0x20).
        if ((dirtyFlags & 0x101L) != 0) {
            secondText.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            thirdText.setOnClickListener(secondClickListener);
        }
        if (v140 != 0) {
            fourthText.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            fifthText.setOnClickListener(thirdClickListener);
        }
        if (v120 != 0) {
            sixthText.setOnClickListener(fourthClickListener);
        }
    }

    /**
     * The superclass is given a localFieldCount of 0, so no observable field is registered and
     * there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    /**
     * bindings holds the views mapBindings found, in tag order. Tags are cleared after lookup, and
     * setRootTag stores this binding on root. invalidateAll then schedules the first full pass.
     */
    private SevenTextActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.sixthText = (TextView) bindings[6];
        this.sixthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
