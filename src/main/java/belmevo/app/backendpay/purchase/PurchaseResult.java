/*
 * Immutable outcome of an order request. Failures carry a code and message, with null sku and
 * order id and an empty channel list. Successes carry the store sku, the server order id and the
 * channels that can pay, with a null message. The constructor is private, so instances come only
 * from the two factory methods.
 */
package belmevo.app.backendpay.purchase;

import java.util.ArrayList;
import java.util.List;

public class PurchaseResult {
    public final int code;
    public final String message;
    public final String orderId;
    public final List<Integer> channels;
    private PurchaseResult(int code, String message, String sku, String orderId, List<Integer> channels) {
        this.code = code;
        this.message = message;
        this.orderId = orderId;
        this.channels = channels;
        this.sku = sku;
    }
    public final String sku;


    public static PurchaseResult failure(int code, String message) {
        return new PurchaseResult(code, message, null, null, new ArrayList<Integer>());
    }

    /**
     * The code is passed through unchanged; PurchaseService passes 0.
     */
    public static PurchaseResult success(int code, String sku, String orderId, List<Integer> channels) {
        return new PurchaseResult(code, null, sku, orderId, channels);
    }
}
