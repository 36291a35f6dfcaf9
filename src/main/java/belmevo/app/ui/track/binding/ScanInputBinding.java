/*
 * Binds a barcode scanning screen made of a barcode view held by the parent class, a hint text, a
 * message text, a panel, and a button whose image and click listener are set here. Each of the
 * five setters stores into an inherited field, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits and touches only the views those bits cover.
 * The scanning value both chooses the button image and is passed to TorchUtil.setTorch for the
 * barcode view, while torchOn only feeds the panel's visibility adapter.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackDrawables;
import belmevo.app.ui.track.trackinputscan.TorchUtil;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ScanInputBinding extends ScanTrackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout root;
    private final TextView hintView;
    private final LinearLayout scanPanel;
    private final ImageView scanButton;
    private final TextView messageView;
    /**
     * Bits are 1 for title, 2 for subtitle, 4 for torchOn, 8 for the scan listener, 16 for
     * scanning and 32 for a full rebind; every mask in executeBindings includes 32.
     */
    private long mDirtyFlags;

    public ScanInputBinding(DataBindingComponent bindingComponent, View root) {
        // The six binding slots are 0 root frame, 1 barcode view passed up to the parent, 2 hint,
        // 3 panel, 4 button and 5 message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScanInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CompoundBarcodeView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.hintView = (TextView) bindings[2];
        this.hintView.setTag(null);
        this.scanPanel = (LinearLayout) bindings[3];
        this.scanPanel.setTag(null);
        this.scanButton = (ImageView) bindings[4];
        this.scanButton.setTag(null);
        this.messageView = (TextView) bindings[5];
        this.messageView.setTag(null);
        this.barcodeView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 32 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; torchOn and scanning arrive boxed and are unboxed into the
        // boolean setters.
        boolean variableSet = true;
        if (TrackIntegers.scanTitle == variableId) {
            setTitleText((String) variable);
        }
        else if (TrackIntegers.scanSubtitle == variableId) {
            setSubtitleText((String) variable);
        }
        else if (TrackIntegers.torchOn == variableId) {
            setTorchOn((Boolean) variable);
        }
        else if (TrackIntegers.scanClickListener == variableId) {
            setScanClickListener((android.view.View.OnClickListener) variable);
        }
        else if (TrackIntegers.scanning == variableId) {
            setScanning((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTorchOn(boolean TorchOn) {
        this.mTorchOn = TorchOn;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(TrackIntegers.torchOn);
        super.requestRebind();
    }
    @Override
    public void setScanning(boolean Scanning) {
        this.mScanning = Scanning;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(TrackIntegers.scanning);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TrackIntegers.scanTitle);
        super.requestRebind();
    }
    @Override
    public void setScanClickListener(android.view.View.OnClickListener ScanClickListener) {
        this.mScanClickListener = ScanClickListener;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(TrackIntegers.scanClickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(TrackIntegers.scanSubtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter called mid-pass leaves new
            // bits behind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TitleText = this.mTitleText;
        java.lang.String SubtitleText = this.mSubtitleText;
        boolean TorchOn = this.mTorchOn;
        android.view.View.OnClickListener ScanClickListener = this.mScanClickListener;
        boolean Scanning = this.mScanning;
        Drawable icon = null;
        long dirtyFlagsAndBatchOne = dirtyFlags & 48l;

        if (dirtyFlagsAndBatchOne != 0) {
            if (dirtyFlagsAndBatchOne != 0) {
                if (Scanning) {
                        dirtyFlags |= 128;
                }
                else {
                        dirtyFlags |= 64;
                }
            }

                // The drawable is resolved with the button's context only when bit 16 or 32 is
                // set; otherwise icon stays null, but it is never applied in that case because the
                // image is set under the same mask.
                icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.scanButton.getContext(), Scanning ?
                TrackDrawables.torch_on
                :
                TrackDrawables.torch_off
                );
        }
        if ((dirtyFlags & 34) != 0) {
            // The subtitle text goes to hintView, and further down the title text goes to
            // messageView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, SubtitleText);
        }
        if ((dirtyFlags & 36) != 0) {
                ViewBindingAdapters.setVisible(this.scanPanel, TorchOn, null);
        }
        if ((dirtyFlags & 40) != 0) {
            this.scanButton.setOnClickListener(ScanClickListener);
        }
        if ((dirtyFlags & 48) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scanButton, icon);
            // For example, setScanning(true) sets only bit 16, so this pass loads torch_on into
            // the button and calls TorchUtil.setTorch(barcodeView, true). The text, panel and
            // listener blocks are skipped because masks 34, 36, 40 and 33 do not contain 16.
            TorchUtil.setTorch(super.barcodeView, Scanning);
        }
        if ((dirtyFlags & 33) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, TitleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
