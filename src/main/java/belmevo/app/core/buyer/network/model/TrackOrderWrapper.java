/*
 * Gson wrapper holding only the OrderInfo under the "order" key, which is null when the key is
 * absent.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

public class TrackOrderWrapper {
    @SerializedName("order")
    private OrderInfo order;

    public OrderInfo getOrder() {
        return order;
    }
}
