package belmevo.app.backendpay.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One payment of an order the pay server created: the order id (which also names the payment),
 * the product asked for, the store's sku for it, the channel that pays it and the user's group id.
 * Kept in the PayRecord as JSON.
 */
public class PayOrder {
    /**
     * These short JSON names are the keys of records already saved; renaming one makes those
     * records read back with that field null.
     */
    @SerializedName("oid")
    private final String orderId;
    @SerializedName("pd")
    private final String product;
    @SerializedName("sku")
    private final String sku;
    @SerializedName("ch")
    private final int channel;
    @SerializedName("gid")
    private String groupId;

    public PayOrder(String orderId, String product, String sku, int channel) {
        this.orderId = orderId;
        this.product = product;
        this.sku = sku;
        this.channel = channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public int getChannel() {
        return channel;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
