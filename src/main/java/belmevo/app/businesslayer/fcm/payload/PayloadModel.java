/*
 * Gson-mapped push message envelope carrying a type, an id, a minVer/maxVer pair and the nested
 * PayloadData. Fields absent from the JSON stay 0 or null.
 */
package belmevo.app.businesslayer.fcm.payload;

import com.google.gson.annotations.SerializedName;

public class PayloadModel {

    @SerializedName("type")
    private int type;

    /**
     * No getter exposes the id; only toString reads it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("minVer")
    private int minVer;

    @SerializedName("maxVer")
    private int maxVer;

    @SerializedName("data")
    private PayloadData data;

    public PayloadData getData() {
        return data;
    }

    public int getMaxVer() {
        return maxVer;
    }

    public int getMinVer() {
        return minVer;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // data is checked for null so a payload without a data object still prints.
        return "PayloadModel{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", minVer=" + minVer +
                ", maxVer=" + maxVer +
                ", data=" + (data == null ? null : data.toString()) +
                '}';
    }

}
