/*
 * Abstract base that exposes a barcode scanner view and holds the torch and scanning flags, title
 * and subtitle text, and a scan click listener. Subclasses implement the setters that write these
 * fields. Only the torch flag has a getter here, and it reports false until a subclass stores a
 * value.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScanTrackBinding extends ViewDataBinding {
  protected boolean mTorchOn;

  protected boolean mScanning;

  protected String mTitleText;

  protected View.OnClickListener mScanClickListener;

  protected String mSubtitleText;

  public final CompoundBarcodeView barcodeView;

  protected ScanTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
  }

  public abstract void setTorchOn(boolean torchOn);

  public boolean isTorchOn() {
    return mTorchOn;
  }

  public abstract void setScanning(boolean scanning);

  public abstract void setTitleText(String titleText);

  public abstract void setScanClickListener(View.OnClickListener scanClickListener);

  public abstract void setSubtitleText(String subtitleText);
}
