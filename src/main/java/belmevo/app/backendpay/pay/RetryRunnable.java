/*
 * Deferred task, posted via ThreadUtil.post, that reports its stored code for the callback's
 * payment through PayManager.notifyResult with no message.
 */
package belmevo.app.backendpay.pay;

class RetryRunnable implements Runnable {
    RetryRunnable(RetryCallback retryCallback, int code) {
        this.callback = retryCallback;
        this.code = code;
    }

    final RetryCallback callback;
    final int code;
    @Override
    public void run() {
        callback.manager.notifyResult(callback.paymentId, code, null);
    }
}
