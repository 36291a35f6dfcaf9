/*
 * Receives a provider's availability answer for a payment that has just started. Any answer other
 * than TRUE, including null, asks the provider's retryDelay for an error code. A non-zero code is
 * then reported for the payment through a posted RetryRunnable, while zero reports nothing.
 */
package belmevo.app.backendpay.pay;

import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.ThreadUtil;

class RetryCallback implements Callback<Boolean> {
    RetryCallback(PayManager payManager, BaseProvider provider, PayOrder paymentRequest, String paymentId) {
        this.manager = payManager;
        this.provider = provider;
        this.order = paymentRequest;
        this.paymentId = paymentId;
    }

    @Override
    public void onResult(Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            int errorCode = provider.retryDelay(order);
            if (errorCode != 0) {
                ThreadUtil.post(new RetryRunnable(this, errorCode));
            }
        }
    }

    final PayManager manager;
    final BaseProvider provider;
    final PayOrder order;
    final String paymentId;
}
