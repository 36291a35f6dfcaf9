/*
 * Gson model holding a provider id and a list of per-order payment items under the capitalized
 * JSON keys "Payments", "Extra" and "ProviderId". The provider id is fixed at construction, and
 * the payment list is attached afterwards with setPayments.
 */
package belmevo.app.backendpay.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentsResponse {
    @SerializedName("Payments")
    private List<PaymentItem> payments;

    @SerializedName("Extra")
    private Object extra;

    @SerializedName("ProviderId")
    private int providerId;


    public PaymentsResponse(int providerId) {
        this.providerId = providerId;
    }

    public List<PaymentItem> getPayments() {
        return payments;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setPayments(List<PaymentItem> payments) {
        this.payments = payments;
    }

    public static class PaymentItem {
        @SerializedName("orderID")
        private String orderId;

        @SerializedName("Extra")
        private Object extra;

        /**
         * Marked transient, so Gson leaves it out when writing or reading JSON and it lives only
         * in memory.
         */
        private transient String localTag;

        public PaymentItem(String orderId, Object extra, String localTag) {
            this.orderId = orderId;
            this.extra = extra;
            this.localTag = localTag;
        }


        public Object getExtra() {
            return extra;
        }

        public String getOrderId() {
            return orderId;
        }
    }

}
