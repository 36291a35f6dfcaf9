/*
 * Gson-mapped data part of a push payload: a URL to open and an untyped extra, which Gson fills as
 * a String, number, list or map depending on the JSON.
 */
package belmevo.app.businesslayer.fcm.payload;

import com.google.gson.annotations.SerializedName;

public class PayloadData {

    @SerializedName("url")
    private String url;

    @SerializedName("extra")
    private Object extra;

    public Object getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PayloadDataModel{" +
                "url='" + url + '\'' +
                ", extra=" + extra +
                '}';
    }
}
