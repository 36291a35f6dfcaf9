/*
 * Holds one tracked shipment record as a plain mutable bean. One constructor sets all twenty-three
 * fields at once, and the no-argument one leaves them at Java defaults. Getters and setters then
 * read and write single fields. A few getters return a fallback value when the field is null, so
 * reading a record does not always give back exactly what was stored. clone makes a shallow copy,
 * which TrackRecordStore uses to keep its cached copies apart from the instances that loadAll
 * returns.
 */
package belmevo.app.trackrecorddal;

import java.util.Date;

import belmevo.app.fundamental.Tools.TextTools;

@Deprecated
public class TrackRecord implements Cloneable {
    /**
     * TrackRecordStore uses this as the cache key, so two records with the same number share one
     * cache slot and the later one wins.
     */
    private String number;
    /**
     * The int and boolean fields start at 0 or false. The wrapper fields start as null, and only
     * some of their getters replace that null.
     */
    private int carrierId;
    private int pollCount;
    private String remark;
    private Integer recordId;
    private Integer transportType;
    private String trackingName;
    private String locale;
    private String courierName;
    private Integer stateCode;
    private Boolean archived;
    private Date createTime;
    private Date lastUpdateTime;
    private Integer modifiedState;
    private Date archiveTime;
    private Boolean notified;
    private Boolean hidden;
    private Integer retryCount;
    private Date expireTime;
    private boolean paused;
    private boolean pinned;
    private Integer sortOrder;
    private String note;

    /**
     * Assigns every argument exactly as given, with no checks. Nulls stay null and are replaced
     * only at read time by the getters that have a fallback.
     */
    public TrackRecord(String number,
                       int carrierId,
                       int pollCount,
                       String remark,
                       Integer recordId,
                       Integer transportType,
                       String trackingName,
                       String locale,
                       String courierName,
                       Integer stateCode,
                       Boolean archived,
                       Date createTime,
                       Date lastUpdateTime,
                       Integer modifiedState,
                       Date archiveTime,
                       Boolean notified,
                       Boolean hidden,
                       Integer retryCount,
                       Date expireTime,
                       boolean paused,
                       boolean pinned,
                       Integer sortOrder,
                       String note)
    {
        this.number = number;
        this.carrierId = carrierId;
        this.pollCount = pollCount;
        this.remark = remark;
        this.recordId = recordId;
        this.transportType = transportType;
        this.trackingName = trackingName;
        this.locale = locale;
        this.courierName = courierName;
        this.stateCode = stateCode;
        this.archived = archived;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.modifiedState = modifiedState;
        this.archiveTime = archiveTime;
        this.notified = notified;
        this.hidden = hidden;
        this.retryCount = retryCount;
        this.expireTime = expireTime;
        this.paused = paused;
        this.pinned = pinned;
        this.sortOrder = sortOrder;
        this.note = note;
    }

    /**
     * Leaves every object field null, so until something is set, getArchived reads TRUE,
     * getModifiedState reads 1, getNotified reads FALSE and getCreateTime reads the current time.
     */
    public TrackRecord() {
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setPollCount(int pollCount) {
        this.pollCount = pollCount;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setArchiveTime(Date archiveTime) {
        this.archiveTime = archiveTime;
    }

    public void setNotified(Boolean notified) {
        this.notified = notified;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setModifiedState(Integer modifiedState) {
        this.modifiedState = modifiedState;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setTransportType(Integer transportType) {
        this.transportType = transportType;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public Boolean getArchived() {
        // A null flag reads as TRUE, so a record whose archived flag was never set is reported as
        // archived. The field itself stays null.
        return archived == null?Boolean.TRUE:archived;
    }

    public Date getCreateTime() {
        // When the field is null, each call builds a new Date for the current moment and does not
        // store it. Two calls can therefore return different times.
        return createTime == null?new Date():createTime;
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the Date objects are shared between the
        // original and the copy. Mutating a Date through one of them changes the other.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached for this class, because it implements Cloneable.
            return null;
        }
    }

    public String getTrackingName() {
        return trackingName;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public String getLocale() {
        return locale;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public int getPollCount() {
        return pollCount;
    }

    public Date getArchiveTime() {
        return archiveTime;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getNote() {
        return note;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getModifiedState() {
        // A null modifiedState reads as 1. The stored field is left unchanged.
        return modifiedState != null ? modifiedState : 1;
    }

    public String getCourierName() {
        return courierName;
    }

    public Integer getTransportType() {
        return transportType;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    @Override
    public String toString() {
        // Shows only the fully qualified class name and the number. For example, number "123"
        // gives "[belmevo.app.trackrecorddal.TrackRecord 123]".
        return "[" + TrackRecord.class.getName() + " " + number + "]";
    }

    public Date getLastUpdateTime() {
        // A null value reads as TextTools.DEFAULT_DATE, and that shared constant is returned by
        // reference rather than copied.
        return lastUpdateTime == null ? TextTools.DEFAULT_DATE:lastUpdateTime;
    }

    /**
     * Unlike archived and notified, hidden has no fallback, so this getter can return null.
     */
    public Boolean getHidden() {
        return hidden;
    }

    public boolean getPaused() {
        return paused;
    }

    public boolean getPinned() {
        return pinned;
    }

    public Boolean getNotified() {
        // A null flag reads as FALSE, which is the opposite default from getArchived.
        return notified == null?Boolean.FALSE:notified;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
}
