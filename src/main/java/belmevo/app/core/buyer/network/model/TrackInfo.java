/*
 * Gson model of one tracking record from the server, mapping compact JSON keys onto fields that
 * are only read through getters. A missing key leaves a primitive field at 0 or false. The boxed
 * archived, tag and topTimestamp fields, and every String field, stay null.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

public class TrackInfo {

    @SerializedName("no")
    private String trackNo;

    @SerializedName("rm")
    private String remark;

    @SerializedName("w1")
    private int weight1;

    @SerializedName("w2")
    private int weight2;

    @SerializedName("ts")
    private int timestamp;

    @SerializedName("ut")
    private String updateTime;

    @SerializedName("z0")
    private String zone;

    @SerializedName("tt")
    private String trackType;

    @SerializedName("e")
    private int extra;

    //跟踪信息是否已经归档
    @SerializedName("isa")
    private Boolean archived;

    @SerializedName("isfe")
    private boolean firstEnabled;

    @SerializedName("isse")
    private boolean secondEnabled;

    @SerializedName("ph")
    private int phase;

    @SerializedName("isw1u")
    private  boolean weight1Updated;

    @SerializedName("isw2u")
    private  boolean weight2Updated;

    @SerializedName("tag")
    private Integer tag;

    @SerializedName("tid")
    private String trackId;

    /**
     * Read from the key "toptimestamp", not the "totop" key that SetOrderRequestItem sends.
     */
    @SerializedName("toptimestamp")
    private Long topTimestamp;

    public int getWeight1() {
        return weight1;
    }

    public Boolean getArchived() {
        return archived;
    }

    public String getZone() {
        return zone;
    }

    public int getPhase() {
        return phase;
    }

    public int getExtra() {
        return extra;
    }

    public String getRemark() {
        return remark;
    }

    public int getWeight2() {
        return weight2;
    }

    public Integer getTag() {
        return tag;
    }

    public Long getTopTimestamp() {
        return topTimestamp;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getTrackType() {
        return trackType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isFirstEnabled() {
        return firstEnabled;
    }

    /**
     * The field is a primitive boolean, so this boxed getter never returns null even though its
     * type allows it.
     */
    public Boolean isWeight1Updated() {
        return weight1Updated;
    }

    public boolean isSecondEnabled() {
        return secondEnabled;
    }

    /**
     * Same as isWeight1Updated: it is backed by a primitive, so it is never null.
     */
    public Boolean isWeight2Updated() {
        return weight2Updated;
    }

    /**
     * Prints only the track number.
     */
    @Override
    public String toString() {
        return "[TrackNoSyncOrderModel trackNo:" + trackNo + "]";
    }
}
