/*
 * Single-method contract for objects that expose a name string.
 */
package belmevo.app.backendpay.pay;

public interface Named {
    String getName();
}
