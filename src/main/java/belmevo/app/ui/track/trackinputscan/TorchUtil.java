/*
 * Turns the scanner view's torch on or off by calling the view's method that matches the flag.
 */
package belmevo.app.ui.track.trackinputscan;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class TorchUtil {
    public static void setTorch(CompoundBarcodeView barcodeView, boolean torchOn) {
        if (torchOn) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }
}
