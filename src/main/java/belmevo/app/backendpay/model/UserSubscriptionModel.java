/*
 * Subscription record mapped by Gson from JSON. Only mapSku and platform have getters; toString
 * prints every field.
 */
package belmevo.app.backendpay.model;

import com.google.gson.annotations.SerializedName;

public class UserSubscriptionModel {

    @SerializedName("userId")
    private String userId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("platform")
    private int platform;

    @SerializedName("sku")
    private String sku;

    @SerializedName("mapSku")
    private String mapSku;

    /**
     * The start and end times from "st" and "et" are kept as raw strings, with no date parsing.
     */
    @SerializedName("st")
    private String startTime;

    @SerializedName("et")
    private String endTime;

    @SerializedName("loi")
    private String loi;

    @SerializedName("looi")
    private String looi;

    @SerializedName("ltn")
    private String ltn;

    @SerializedName("lotn")
    private String lotn;

    /**
     * Unlike the string times above, "ct" is read into an int.
     */
    @SerializedName("ct")
    private int createTime;

    public String getMapSku() {
        return mapSku;
    }

    public int getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        // Uses the Java field names as labels, except createTime, which is printed as "ct".
        return "UserSubscriptionModel{" +
                "userId='" + userId + '\'' +
                ", productId='" + productId + '\'' +
                ", platform=" + platform +
                ", sku='" + sku + '\'' +
                ", mapSku='" + mapSku + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", loi='" + loi + '\'' +
                ", looi='" + looi + '\'' +
                ", ltn='" + ltn + '\'' +
                ", lotn='" + lotn + '\'' +
                ", ct=" + createTime +
                '}';
    }
}
