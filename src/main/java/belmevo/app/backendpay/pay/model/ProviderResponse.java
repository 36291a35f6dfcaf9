/*
 * Gson model holding a provider id and a list of payment results. Each result reads the order id,
 * a numeric code and a message from the keys "OrderId", "Code" and "Message".
 */
package belmevo.app.backendpay.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderResponse {

    @SerializedName("ProviderId")
    private int providerId;

    @SerializedName("Payments")
    private List<PaymentResult> payments;


    public List<PaymentResult> getPayments() {
        return payments;
    }

    public class PaymentResult {
        @SerializedName("OrderId")
        private String orderId;

        @SerializedName("Code")
        private int code;

        @SerializedName("Message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
