/*
 * Product entry mapped by Gson from JSON, with read-only price, original price, sku, tag and
 * subscription flag.
 */
package belmevo.app.backendpay.model;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {

    /**
     * Gson fills these private fields from the JSON keys named in each annotation, so JSON
     * "original" lands in originalPrice.
     */
    @SerializedName("key")
    private int key;
    @SerializedName("original")
    private double originalPrice;
    @SerializedName("price")
    private double price;
    @SerializedName("sku")
    private String sku;
    @SerializedName("tag")
    private String tag;
    @SerializedName("track")
    private int track;
    @SerializedName("subscription")
    private boolean subscription;
    @SerializedName("mapCode")
    private String mapCode;

    public int getKey() {
        return key;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSubscription() {
        return subscription;
    }
}
