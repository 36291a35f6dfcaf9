/*
 * Receives the verify outcome: 1 accepted, -1 rejected, -2 request error.
 */
package belmevo.app.commonbusinesslayer.captcha;

public interface ResultCallback {
    void onResult(int result);
}
