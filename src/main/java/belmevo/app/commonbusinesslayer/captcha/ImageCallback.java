/*
 * Receives the captcha Bitmap, or null when the image request failed.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onImageReceived(Bitmap result);
}
