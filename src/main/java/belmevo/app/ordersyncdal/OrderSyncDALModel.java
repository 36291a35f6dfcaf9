/*
 * Realm-stored sync record keyed by track number, holding a server modification time and a JSON
 * sync string. There are three ways to build one: empty, as a copy of another record, or from a
 * TrackRecord. From a TrackRecord, the archive time becomes the modification time and the JSON
 * comes from a TrackingDALModel wrapped around the same record. The public getters and setters do
 * not touch the fields directly; they delegate to the realmGet$/realmSet$ accessors, which read
 * and write the backing fields.
 */
package belmevo.app.ordersyncdal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackrecorddal.TrackRecord;

/**
* 同步订单model
* */
public class OrderSyncDALModel extends RealmObject {
    public OrderSyncDALModel() {

    }
    /**
     * Copies the track number, modification time and JSON through the setters, so the new record
     * carries the same key as the source.
     */
    public OrderSyncDALModel(OrderSyncDALModel model) {
        setTrackNo(model.getTrackNo());
        setServerLastModifiedTime(model.getServerLastModifiedTime());
        setSyncJson(model.getSyncJson());
    }

    /**
     * The archive time is stored as the server modification time. The sync JSON is produced by a
     * TrackingDALModel built from this track, so it follows that class's serialization.
     */
    public OrderSyncDALModel(TrackRecord track) {
        setTrackNo(track.getNumber());
        setServerLastModifiedTime(track.getArchiveTime());
        setSyncJson(new TrackingDALModel(track).getSyncJson());
    }

    public Date getServerLastModifiedTime() {
        return realmGet$serverLastModifiedTime();
    }

    public String getSyncJson() {
        return realmGet$syncJson();
    }

    /**
     * Primary key, so each track number identifies at most one stored record.
     */
    @PrimaryKey
    private String TrackNo;
    private Date serverLastModifiedTime;
    private String syncJson;

    public String getTrackNo() {
        return realmGet$TrackNo();
    }

    public void setServerLastModifiedTime(Date serverLastModifiedTime) {
        realmSet$serverLastModifiedTime(serverLastModifiedTime);
    }

    public void setSyncJson(String syncJson) {
        realmSet$syncJson(syncJson);
    }

    public void setTrackNo(String trackNo) {
        realmSet$TrackNo(trackNo);
    }

    public String realmGet$TrackNo() {
        return TrackNo;
    }

    public Date realmGet$serverLastModifiedTime() {
        return serverLastModifiedTime;
    }

    public String realmGet$syncJson() {
        return syncJson;
    }

    public void realmSet$TrackNo(String trackNo) {
        this.TrackNo = trackNo;
    }

    public void realmSet$serverLastModifiedTime(Date serverLastModifiedTime) {
        this.serverLastModifiedTime = serverLastModifiedTime;
    }

    public void realmSet$syncJson(String syncJson) {
        this.syncJson = syncJson;
    }
}
