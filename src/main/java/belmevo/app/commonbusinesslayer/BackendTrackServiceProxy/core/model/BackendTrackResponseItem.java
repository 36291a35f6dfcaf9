/*
 * One entry of the reply's data list, filled by Gson from the keys no, delay, yt and track: the
 * tracking number, a delay value, a special-event string and the parsed TrackResult.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * 调用后台跟踪服务映射用类型
 */
public class BackendTrackResponseItem {
    @SerializedName("no")
    private String trackNo;
    @SerializedName("delay")
    private int delay;
    @SerializedName("yt")
    private String specialEvent;
    @SerializedName("track")
    private TrackResult trackResult;

    public int getDelay() {
        return delay;
    }

    public String getSpecialEvent() {
        return specialEvent;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public TrackResult getTrackResult() {
        return trackResult;
    }

    /**
     * The only setter, letting callers replace the number after parsing.
     */
    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    @Override
    public String toString() {
        return "BackendTrackResponseItemModel{" +
                "TrackNo='" + trackNo + '\'' +
                ", delay=" + delay +
                ", specialEvent='" + specialEvent + '\'' +
                ", TrackResult=" + trackResult +
                '}';
    }
}
