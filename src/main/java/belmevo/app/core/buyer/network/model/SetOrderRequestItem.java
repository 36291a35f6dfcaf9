/*
 * Request body describing one tracking number's order state for sync. It is built either from a
 * stored sync record or from a local tracking record. fromOrderSyncModel deserializes the record's
 * stored JSON, or builds a bare item when there is none, and then stamps the caller's order type.
 * The TrackingDALModel constructor copies fields one by one instead. Only orderType can change
 * after construction.
 */
package belmevo.app.core.buyer.network.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.trackingdal.TrackingDALModel;

public class SetOrderRequestItem {

    @SerializedName("no")
    private final String trackNo;

    @SerializedName("rm")
    private final String remark;

    @SerializedName("w1")
    private final int weight1;

    @SerializedName("w2")
    private final int weight2;

    /**
     * Boxed like archived, tag and topTimestamp, so it can be null; a default Gson leaves null
     * fields out when serializing.
     */
    @SerializedName("ts")
    private final Integer timestamp;

    @SerializedName("ot")
    private int orderType;

    @SerializedName("isa")
    private final Boolean archived; //是否已归档

    @SerializedName("isw1u")
    private final boolean weight1Updated;

    @SerializedName("isw2u")
    private final boolean weight2Updated;

    @SerializedName("tag")
    private final Integer tag;

    @SerializedName("totop")
    private final Long topTimestamp;

    public SetOrderRequestItem(String trackNo,
                    String remark,
                    int weight1,
                    int weight2,
                    Integer timestamp,
                    int orderType,
                    boolean archived,
                    boolean weight1Updated,
                    boolean weight2Updated,
                    Integer tag,
                     Long topTimestamp) {
        this.trackNo = trackNo;
        this.remark = remark;
        this.weight1 = weight1;
        this.weight2 = weight2;
        this.timestamp = timestamp;
        this.orderType = orderType;
        // The primitive boolean parameter is autoboxed, so items built through this constructor
        // never carry a null archived flag.
        this.archived = archived;
        this.weight1Updated = weight1Updated;
        this.weight2Updated = weight2Updated;
        this.tag = tag;
        this.topTimestamp = topTimestamp;
    }

    /**
     * Logs and returns null when anything throws, including a null syncModel or malformed JSON;
     * callers must handle that null.
     */
    public static SetOrderRequestItem fromOrderSyncModel(OrderSyncDALModel syncModel, int orderType) {
        try {
            SetOrderRequestItem item;
            // With no stored JSON, the item carries only the track number and order type, with
            // weights 0, flags false and boxed fields null.
            if (TextUtils.isEmpty(syncModel.getSyncJson())) {
                item = new SetOrderRequestItem(syncModel.getTrackNo(),
                        null, 0, 0, null, orderType, false, false, false, null, null);
            } else {
                // Gson fills the fields from the stored JSON without calling a constructor; the
                // order type is then overwritten, so a stored "ot" value never survives.
                item = new Gson().fromJson(syncModel.getSyncJson(), SetOrderRequestItem.class);
                item.setOrderType(orderType);
            }

            return item;
        } catch (Exception e) {
            Logger.error("SetOrderRequestItemModel", "反序列化Model异常： %s", e);
        }

        return null;
    }


    /**
     * Maps a local record: the alias becomes the remark, the first and second carrier go to w1 and
     * w2, and the track state type is sent under "ts".
     */
    public SetOrderRequestItem(TrackingDALModel model, int orderType) {

        this.trackNo = model.getTrackNo();
        this.remark = model.getTrackNoAlias();
        this.weight1 = model.getFirstCarrier();
        this.weight2 = model.getSecondCarrier();
        this.timestamp = model.getTrackStateType();
        this.archived = model.getArchived();
        this.weight1Updated = model.isFirstCarrierUser();
        this.weight2Updated = model.isSecondCarrierUser();
        this.tag = model.getTagType();
        this.orderType = orderType;
        this.topTimestamp = model.getToptimestamp();
    }

    /**
     * The only mutator, used by fromOrderSyncModel after deserialization.
     */
    public void setOrderType(final int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        // Prints only the track number.
        return "[TrackNoSyncOrderModel trackNo:" + trackNo + "]";
    }
}
