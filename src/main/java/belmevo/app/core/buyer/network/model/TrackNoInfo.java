/*
 * Gson model of a lightweight tracking entry carrying the number, update time and top timestamp.
 * Getters expose the number and the update time.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

public class TrackNoInfo {
    @SerializedName("no")
    private String trackNo;

    @SerializedName("ut")
    private String updateTime;

    @SerializedName("toptimestamp")
    private Long topTimestamp;

    public String getTrackNo() {
        return trackNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
