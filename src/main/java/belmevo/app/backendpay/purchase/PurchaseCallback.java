/*
 * Single-method listener for the outcome of PurchaseService.requestPurchase, whether it succeeds
 * or fails.
 */
package belmevo.app.backendpay.purchase;

public interface PurchaseCallback {
    void onResult(PurchaseResult result);
}
