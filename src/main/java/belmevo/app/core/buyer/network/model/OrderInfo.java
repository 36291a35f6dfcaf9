/*
 * Gson model of an order's details. Besides plain getters, it turns the raw order time into a
 * date-only string for display.
 */
package belmevo.app.core.buyer.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

import belmevo.app.fundamental.Tools.TextTools;

public class OrderInfo {

    @SerializedName("otime")
    private String orderTime;

    /**
     * Boxed, so a missing "pt" key leaves null rather than 0, unlike source below.
     */
    @SerializedName("pt")
    private Integer paymentType;

    @SerializedName("opn")
    private String orderNo;

    @SerializedName("source")
    private int source;

    @SerializedName("tid")
    private String trackId;

    @SerializedName("ptoid")
    private String paymentOrderId;

    @SerializedName("oimgurl")
    private String orderImageUrl;

    /**
     * Parses the raw otime string with TextTools.parseDate and formats it as yyyy-MM-dd in the
     * device's default time zone, so the same instant can show a different day on devices in
     * different zones. A null or empty time returns "" without reaching the parser.
     */
    public String getOrderDate() {
        String strTime = getOrderTime();
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }

        return TextTools.formatDate(TextTools.parseDate(strTime), "yyyy-MM-dd", TimeZone.getDefault());
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public String getOrderTime() {
        return orderTime;
    }
    public Integer getPaymentType() {
        return paymentType;
    }
    public String getOrderNo() {
        return orderNo;
    }

    public int getSource() {
        return source;
    }

    public String getTrackId() {
        return trackId;
    }
}
