/*
 * Implemented by a screen that exposes its PayDelegate and accepts an order id.
 */
package belmevo.app.backendpay;

public interface PayHost {
    PayDelegate getPayDelegate();

    void setOrderId(String orderId);
}
