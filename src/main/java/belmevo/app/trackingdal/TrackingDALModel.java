package belmevo.app.trackingdal;

import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k0;

import java.util.Date;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncPayload;
import belmevo.app.trackrecorddal.TrackRecord;

/*
 * 收藏物流，数据库表
 */

public class TrackingDALModel extends RealmObject implements k0 {
    /**
     * Fields are read and written only through the realmGet$/realmSet$ pairs below, so a proxy
     * subclass can redirect them to the database. Plain field access on a managed object would
     * bypass that.
     */
    private String trackInfoID;//物流的TrackInfoId
    private Long toptimestamp; // 置顶时间戳
    private Date latestTrackTime;//最新物流时间
    @io.realm.annotations.a
    private String trackNo;// 订单号
    private String trackNoAlias;// 订单号备注
    private Integer trackStateType; // 状态类型
    private Date trackTime;//物流数据修改时间
    private Integer tagType; // 标签类型
    private String specialEvent;//特殊状态
    private String latestEvent;//最新事件
    private Date latestUpdateTime;//最新更新时间
    private Boolean isArchived;//是否已归档
    private Date localStandardTime;//本地时间
    private Integer latestUnreadEventHash;//最新未读事件hash值
    private Date latestUnreadTrackTime;//最新未读事件时间
    private Boolean hadRead;//是否已读
    private Integer trackRet;//返回状态
    private String trackResult;
    private Boolean isShowTranslateResult;//是否显示翻译结果
    /**
     * Primitive int and boolean fields cannot hold null. A fresh object starts with 0 and false,
     * and the copy constructors always write a value.
     */
    private int firstCarrier;//第一运输方式
    private int secondCarrier;//第二运输方式
    private boolean isFirstCarrierUser;
    private boolean isSecondCarrierUser;
    private String selectedMulCarriers;
    private Integer packageState;//货物状态

    /**
     * Realm needs a no-argument constructor. The context has to be injected before any realmSet$
     * call, because on a proxy those calls go to the database.
     */
    public TrackingDALModel()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$specialEvent()
    {
        return specialEvent;
    }

    @Override
    public void realmSet$latestEvent(String latestEvent)
    {
        this.latestEvent = latestEvent;
    }

    @Override
    public void realmSet$trackRet(Integer trackRet)
    {
        this.trackRet = trackRet;
    }

    /**
     * Copies every persisted field, including the trackNo key. The result can be saved as a
     * separate object without sharing state with the source.
     */
    public TrackingDALModel(TrackingDALModel trackingDALModel)
    {
        // This has to stay above the setter calls. On a proxy, the setters need the injected
        // context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setTrackNo(trackingDALModel.getTrackNo());
        this.setArchived(trackingDALModel.getArchived());
        this.setFirstCarrier(trackingDALModel.getFirstCarrier());
        this.setFirstCarrierUser(trackingDALModel.isFirstCarrierUser());
        this.setHadRead(trackingDALModel.getHadRead());
        this.setLatestUpdateTime(trackingDALModel.getLatestUpdateTime());
        this.setLatestEvent(trackingDALModel.getLatestEvent());
        this.setLatestUnreadEventHash(trackingDALModel.getLatestUnreadEventHash());
        this.setLatestUnreadTrackTime(trackingDALModel.getLatestUnreadTrackTime());
        this.setSpecialEvent(trackingDALModel.getSpecialEvent());
        this.setPackageState(trackingDALModel.getPackageState());
        this.setSecondCarrier(trackingDALModel.getSecondCarrier());
        this.setSecondCarrierUser(trackingDALModel.isSecondCarrierUser());
        this.setShowTranslateResult(trackingDALModel.getShowTranslateResult());
        this.setTagType(trackingDALModel.getTagType());
        this.setTrackInfoID(trackingDALModel.getTrackInfoID());
        this.setTrackNoAlias(trackingDALModel.getTrackNoAlias());
        this.setTrackResult(trackingDALModel.getTrackResult());
        this.setTrackRet(trackingDALModel.getTrackRet());
        this.setTrackStateType(trackingDALModel.getTrackStateType());
        this.setTrackTime(trackingDALModel.getTrackTime());
        this.setLatestTrackTime(trackingDALModel.getLatestTrackTime());
        this.setToptimestamp(trackingDALModel.getToptimestamp());
        this.setSelectedMulCarriers((trackingDALModel.getSelectedMulCarriers()));
        this.setLocalStandardTime(trackingDALModel.getLocalStandardTime());
    }

    /**
     * Builds a model from a legacy TrackRecord during migration. Each setter takes the TrackRecord
     * getter shown beside it.
     */
    public TrackingDALModel(TrackRecord trackRecord)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setArchived(trackRecord.getHidden());
        this.setFirstCarrier(trackRecord.getCarrierId());
        this.setFirstCarrierUser(trackRecord.getPaused());
        this.setHadRead(trackRecord.getArchived());
        this.setLatestUpdateTime(trackRecord.getCreateTime());
        this.setLatestEvent(trackRecord.getTrackingName());
        this.setLatestUnreadEventHash(trackRecord.getRetryCount());
        this.setLatestUnreadTrackTime(trackRecord.getExpireTime());
        this.setSpecialEvent(trackRecord.getLocale());
        this.setPackageState(trackRecord.getRecordId());
        this.setSecondCarrier(trackRecord.getPollCount());
        this.setSecondCarrierUser(trackRecord.getPinned());
        this.setShowTranslateResult(trackRecord.getNotified());
        this.setTagType(trackRecord.getSortOrder());
        this.setTrackInfoID(trackRecord.getNote());
        this.setTrackNoAlias(trackRecord.getRemark());
        this.setTrackResult(trackRecord.getCourierName());
        this.setTrackRet(trackRecord.getTransportType());
        this.setTrackStateType(trackRecord.getStateCode());
        this.setTrackTime(trackRecord.getLastUpdateTime());
        // latestTrackTime, toptimestamp, selectedMulCarriers and localStandardTime have no source
        // in TrackRecord. They start as null.
        this.setLatestTrackTime(null);
        this.setTrackNo(trackRecord.getNumber());
        this.setToptimestamp(null);
        this.setSelectedMulCarriers(null);
        this.setLocalStandardTime(null);
    }

    public Boolean getArchived()
    {
        return realmGet$isArchived();
    }

    public int getFirstCarrier()
    {
        return realmGet$firstCarrier();
    }

    public Boolean getHadRead()
    {
        return realmGet$hadRead();
    }

    public String getLatestEvent()
    {
        return realmGet$latestEvent();
    }

    public Date getLatestTrackTime()
    {
        return realmGet$latestTrackTime();
    }

    public Integer getLatestUnreadEventHash()
    {
        return realmGet$latestUnreadEventHash();
    }

    public Date getLatestUnreadTrackTime()
    {
        return realmGet$latestUnreadTrackTime();
    }

    public Date getLatestUpdateTime()
    {
        return realmGet$latestUpdateTime();
    }

    public Date getLocalStandardTime()
    {
        return realmGet$localStandardTime();
    }

    public Integer getPackageState()
    {
        return realmGet$packageState();
    }

    public int getSecondCarrier()
    {
        return realmGet$secondCarrier();
    }

    public String getSelectedMulCarriers()
    {
        return realmGet$selectedMulCarriers();
    }

    public Boolean getShowTranslateResult()
    {
        return realmGet$isShowTranslateResult();
    }

    public String getSpecialEvent()
    {
        return realmGet$specialEvent();
    }

    /**
     * 构造同步用的Json数据
     *
     * @return Json字符串，如果构造失败，则为null
     */
    public String getSyncJson()
    {
        // Any failure while building or serialising the payload is logged and turns into a null
        // return. Callers must handle null rather than catch an exception.
        try {
            Gson gson = new Gson();
            OrderSyncPayload payload = new OrderSyncPayload(this);
            return gson.toJson(payload);
        }
        catch (Exception e) {
            Logger.debug("TrackingDALModel", "获取同步Json异常： %s", e);
        }
        return null;
    }

    public Integer getTagType()
    {
        return realmGet$tagType();
    }

    public Long getToptimestamp()
    {
        return realmGet$toptimestamp();
    }

    public String getTrackInfoID()
    {
        return realmGet$trackInfoID();
    }

    public String getTrackNo()
    {
        return realmGet$trackNo();
    }

    public String getTrackNoAlias()
    {
        return realmGet$trackNoAlias();
    }

    public String getTrackResult()
    {
        return realmGet$trackResult();
    }

    public Integer getTrackRet()
    {
        return realmGet$trackRet();
    }

    public Integer getTrackStateType()
    {
        return realmGet$trackStateType();
    }

    public Date getTrackTime()
    {
        return realmGet$trackTime();
    }

    public boolean isFirstCarrierUser()
    {
        return realmGet$isFirstCarrierUser();
    }

    public boolean isSecondCarrierUser()
    {
        return realmGet$isSecondCarrierUser();
    }

    public void setArchived(Boolean archived)
    {
        realmSet$isArchived(archived);
    }

    public void setFirstCarrier(int firstCarrier)
    {
        realmSet$firstCarrier(firstCarrier);
    }

    public void setFirstCarrierUser(boolean firstCarrierUser)
    {
        realmSet$isFirstCarrierUser(firstCarrierUser);
    }

    public void setHadRead(Boolean hadRead)
    {
        realmSet$hadRead(hadRead);
    }

    public void setLatestEvent(String latestEvent)
    {
        realmSet$latestEvent(latestEvent);
    }

    public void setLatestTrackTime(Date latestTrackTime)
    {
        realmSet$latestTrackTime(latestTrackTime);
    }

    public void setLatestUnreadEventHash(Integer latestUnreadEventHash)
    {
        realmSet$latestUnreadEventHash(latestUnreadEventHash);
    }

    public void setLatestUnreadTrackTime(Date latestUnreadTrackTime)
    {
        realmSet$latestUnreadTrackTime(latestUnreadTrackTime);
    }

    public void setLatestUpdateTime(Date latestUpdateTime)
    {
        realmSet$latestUpdateTime(latestUpdateTime);
    }

    public void setLocalStandardTime(Date localStandardTime)
    {
        realmSet$localStandardTime(localStandardTime);
    }

    public void setPackageState(Integer packageState)
    {
        realmSet$packageState(packageState);
    }

    public void setSecondCarrier(int secondCarrier)
    {
        realmSet$secondCarrier(secondCarrier);
    }

    public void setSecondCarrierUser(boolean secondCarrierUser)
    {
        realmSet$isSecondCarrierUser(secondCarrierUser);
    }

    public void setSelectedMulCarriers(String selectedMulCarriers)
    {
        realmSet$selectedMulCarriers((selectedMulCarriers));
    }

    public void setShowTranslateResult(Boolean showTranslateResult)
    {
        realmSet$isShowTranslateResult(showTranslateResult);
    }

    public void setSpecialEvent(String specialEvent)
    {
        realmSet$specialEvent(specialEvent);
    }

    public void setTagType(Integer tagType)
    {
        realmSet$tagType(tagType);
    }

    public void setToptimestamp(Long toptimestamp)
    {
        realmSet$toptimestamp(toptimestamp);
    }

    public void setTrackInfoID(String trackInfoID)
    {
        realmSet$trackInfoID(trackInfoID);
    }

    public void setTrackNo(String trackNo)
    {
        realmSet$trackNo(trackNo);
    }

    public void setTrackNoAlias(String trackNoAlias)
    {
        realmSet$trackNoAlias(trackNoAlias);
    }

    public void setTrackResult(String trackResult)
    {
        realmSet$trackResult(trackResult);
    }

    public void setTrackRet(Integer trackRet)
    {
        realmSet$trackRet(trackRet);
    }

    public void setTrackStateType(Integer trackStateType)
    {
        realmSet$trackStateType(trackStateType);
    }

    public void setTrackTime(Date trackTime)
    {
        realmSet$trackTime(trackTime);
    }

    @Override
    public int realmGet$firstCarrier()
    {
        return firstCarrier;
    }

    @Override
    public Boolean realmGet$hadRead()
    {
        return hadRead;
    }

    @Override
    public Boolean realmGet$isArchived()
    {
        return isArchived;
    }

    @Override
    public boolean realmGet$isFirstCarrierUser()
    {
        return isFirstCarrierUser;
    }

    @Override
    public boolean realmGet$isSecondCarrierUser()
    {
        return isSecondCarrierUser;
    }

    @Override
    public Boolean realmGet$isShowTranslateResult()
    {
        return isShowTranslateResult;
    }

    @Override
    public String realmGet$latestEvent()
    {
        return latestEvent;
    }

    @Override
    public Date realmGet$latestTrackTime()
    {
        return latestTrackTime;
    }

    @Override
    public Integer realmGet$latestUnreadEventHash()
    {
        return latestUnreadEventHash;
    }

    @Override
    public Date realmGet$latestUnreadTrackTime()
    {
        return latestUnreadTrackTime;
    }

    @Override
    public Date realmGet$latestUpdateTime()
    {
        return latestUpdateTime;
    }

    @Override
    public Date realmGet$localStandardTime()
    {
        return localStandardTime;
    }

    @Override
    public Integer realmGet$packageState()
    {
        return packageState;
    }

    @Override
    public int realmGet$secondCarrier()
    {
        return secondCarrier;
    }

    @Override
    public String realmGet$selectedMulCarriers()
    {
        return selectedMulCarriers;
    }

    @Override
    public Integer realmGet$tagType()
    {
        return tagType;
    }

    @Override
    public Long realmGet$toptimestamp()
    {
        return toptimestamp;
    }

    @Override
    public String realmGet$trackInfoID()
    {
        return trackInfoID;
    }

    @Override
    public String realmGet$trackNo()
    {
        return trackNo;
    }

    @Override
    public String realmGet$trackNoAlias()
    {
        return trackNoAlias;
    }

    @Override
    public String realmGet$trackResult()
    {
        return trackResult;
    }

    @Override
    public Integer realmGet$trackRet()
    {
        return trackRet;
    }

    @Override
    public Integer realmGet$trackStateType()
    {
        return trackStateType;
    }

    @Override
    public Date realmGet$trackTime()
    {
        return trackTime;
    }

    @Override
    public void realmSet$firstCarrier(int firstCarrier)
    {
        this.firstCarrier = firstCarrier;
    }

    @Override
    public void realmSet$hadRead(Boolean hadRead)
    {
        this.hadRead = hadRead;
    }

    @Override
    public void realmSet$isArchived(Boolean isArchived)
    {
        this.isArchived = isArchived;
    }

    @Override
    public void realmSet$isFirstCarrierUser(boolean isFirstCarrierUser)
    {
        this.isFirstCarrierUser = isFirstCarrierUser;
    }

    @Override
    public void realmSet$isSecondCarrierUser(boolean isSecondCarrierUser)
    {
        this.isSecondCarrierUser = isSecondCarrierUser;
    }

    @Override
    public void realmSet$isShowTranslateResult(Boolean isShowTranslateResult)
    {
        this.isShowTranslateResult = isShowTranslateResult;
    }

    @Override
    public void realmSet$latestTrackTime(Date latestTrackTime)
    {
        this.latestTrackTime = latestTrackTime;
    }

    @Override
    public void realmSet$latestUnreadEventHash(Integer latestUnreadEventHash)
    {
        this.latestUnreadEventHash = latestUnreadEventHash;
    }

    @Override
    public void realmSet$latestUnreadTrackTime(Date latestUnreadTrackTime)
    {
        this.latestUnreadTrackTime = latestUnreadTrackTime;
    }

    @Override
    public void realmSet$latestUpdateTime(Date latestUpdateTime)
    {
        this.latestUpdateTime = latestUpdateTime;
    }

    @Override
    public void realmSet$localStandardTime(Date localStandardTime)
    {
        this.localStandardTime = localStandardTime;
    }

    @Override
    public void realmSet$packageState(Integer packageState)
    {
        this.packageState = packageState;
    }

    @Override
    public void realmSet$secondCarrier(int secondCarrier)
    {
        this.secondCarrier = secondCarrier;
    }

    @Override
    public void realmSet$selectedMulCarriers(String selectedMulCarriers)
    {
        this.selectedMulCarriers = selectedMulCarriers;
    }

    @Override
    public void realmSet$specialEvent(String specialEvent)
    {
        this.specialEvent = specialEvent;
    }

    @Override
    public void realmSet$tagType(Integer tagType)
    {
        this.tagType = tagType;
    }

    @Override
    public void realmSet$toptimestamp(Long toptimestamp)
    {
        this.toptimestamp = toptimestamp;
    }

    @Override
    public void realmSet$trackInfoID(String trackInfoID)
    {
        this.trackInfoID = trackInfoID;
    }

    @Override
    public void realmSet$trackNo(String trackNo)
    {
        this.trackNo = trackNo;
    }

    @Override
    public void realmSet$trackNoAlias(String trackNoAlias)
    {
        this.trackNoAlias = trackNoAlias;
    }

    @Override
    public void realmSet$trackResult(String trackResult)
    {
        this.trackResult = trackResult;
    }

    @Override
    public void realmSet$trackStateType(Integer trackStateType)
    {
        this.trackStateType = trackStateType;
    }

    @Override
    public void realmSet$trackTime(Date trackTime)
    {
        this.trackTime = trackTime;
    }
}
