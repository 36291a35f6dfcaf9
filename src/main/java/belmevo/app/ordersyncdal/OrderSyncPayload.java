/*
 * Immutable snapshot of a TrackingDALModel's sync fields, which Gson serializes under the short
 * keys given by @SerializedName (for example trackNo becomes "no"). The constructor copies every
 * value once. Because all fields are final, later changes to the model do not reach an existing
 * payload.
 */
package belmevo.app.ordersyncdal;

import com.google.gson.annotations.SerializedName;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 订单同步的有效载荷
 */
public class OrderSyncPayload {
    @SerializedName("no")
    final private String trackNo;

    @SerializedName("rm")
    final private String trackNoAlias;

    /**
     * The carrier fields and the two user flags are primitives, so they always carry a value in
     * the JSON.
     */
    @SerializedName("w1")
    final private int firstCarrier;

    @SerializedName("w2")
    final private int secondCarrier;

    /**
     * The state, archived, tag and top timestamp fields are boxed and may hold null; Gson leaves
     * null fields out of its output unless configured otherwise.
     */
    @SerializedName("ts")
    final private Integer trackStateType;

    @SerializedName("isa")
    final private Boolean archived;

    @SerializedName("isw1u")
    final private boolean firstCarrierUser;

    @SerializedName("isw2u")
    final private boolean secondCarrierUser;

    @SerializedName("tag")
    final private Integer tagType;

    @SerializedName("toptimestamp")
    final private Long toptimestamp;


    public OrderSyncPayload(TrackingDALModel trackingDALModel) {
        trackNo = trackingDALModel.getTrackNo();
        trackNoAlias = trackingDALModel.getTrackNoAlias();
        firstCarrier = trackingDALModel.getFirstCarrier();
        secondCarrier = trackingDALModel.getSecondCarrier();
        trackStateType = trackingDALModel.getTrackStateType();
        archived = trackingDALModel.getArchived();
        firstCarrierUser = trackingDALModel.isFirstCarrierUser();
        secondCarrierUser = trackingDALModel.isSecondCarrierUser();
        tagType = trackingDALModel.getTagType();
        toptimestamp = trackingDALModel.getToptimestamp();
    }
}
