/*
 * Immutable payment outcome posted on PayManager's EventBus. A code of 0 marks success and other
 * codes are errors; the message may be null. The constructor is package-private, so only this
 * package creates events.
 */
package belmevo.app.backendpay.pay;

public class PaymentEvent {
    public final String paymentId;
    public final int code;
    public final String message;

    PaymentEvent(String paymentId, int code, String message) {
        this.paymentId = paymentId;
        this.code = code;
        this.message = message;
    }
}
