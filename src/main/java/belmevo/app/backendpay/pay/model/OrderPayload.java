/*
 * Gson model for a JSON object whose "order" key holds a single order with id, name, amount,
 * currency and a list of SKU entries, each carrying "sku" and "storeSku". Getters expose only the
 * order, its id, its SKU list and each entry's storeSku.
 */
package belmevo.app.backendpay.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayload {


    @SerializedName("order")
    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }

    public static class OrderDetail {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        /**
         * Read as a 32-bit float, so amounts with many digits or decimals can lose precision.
         */
        @SerializedName("amount")
        private float amount;

        @SerializedName("currency")
        private String currency;

        @SerializedName("skuList")
        private List<SkuItem> skuList;

        public String getId() {
            return id;
        }

        public List<SkuItem> getSkuList() {
            return skuList;
        }
    }

    public static class SkuItem{
        @SerializedName("sku")
        private String sku;

        @SerializedName("storeSku")
        private String storeSku;

        public String getStoreSku() {
            return storeSku;
        }
    }


}
