// Stand-in for the interface Realm's annotation processor generates for
// belmevo.app.trackingdal.TrackingDALModel (see Realm.java): the model's field accessors.
package io.realm;

import java.util.Date;

public interface belmevo_app_trackingdal_TrackingDALModelRealmProxyInterface {
    String realmGet$specialEvent();
    void realmSet$latestEvent(String latestEvent);
    void realmSet$trackRet(Integer trackRet);
    int realmGet$firstCarrier();
    Boolean realmGet$hadRead();
    Boolean realmGet$isArchived();
    boolean realmGet$isFirstCarrierUser();
    boolean realmGet$isSecondCarrierUser();
    Boolean realmGet$isShowTranslateResult();
    String realmGet$latestEvent();
    Date realmGet$latestTrackTime();
    Integer realmGet$latestUnreadEventHash();
    Date realmGet$latestUnreadTrackTime();
    Date realmGet$latestUpdateTime();
    Date realmGet$localStandardTime();
    Integer realmGet$packageState();
    int realmGet$secondCarrier();
    String realmGet$selectedMulCarriers();
    Integer realmGet$tagType();
    Long realmGet$toptimestamp();
    String realmGet$trackInfoID();
    String realmGet$trackNo();
    String realmGet$trackNoAlias();
    String realmGet$trackResult();
    Integer realmGet$trackRet();
    Integer realmGet$trackStateType();
    Date realmGet$trackTime();
    void realmSet$firstCarrier(int firstCarrier);
    void realmSet$hadRead(Boolean hadRead);
    void realmSet$isArchived(Boolean isArchived);
    void realmSet$isFirstCarrierUser(boolean isFirstCarrierUser);
    void realmSet$isSecondCarrierUser(boolean isSecondCarrierUser);
    void realmSet$isShowTranslateResult(Boolean isShowTranslateResult);
    void realmSet$latestTrackTime(Date latestTrackTime);
    void realmSet$latestUnreadEventHash(Integer latestUnreadEventHash);
    void realmSet$latestUnreadTrackTime(Date latestUnreadTrackTime);
    void realmSet$latestUpdateTime(Date latestUpdateTime);
    void realmSet$localStandardTime(Date localStandardTime);
    void realmSet$packageState(Integer packageState);
    void realmSet$secondCarrier(int secondCarrier);
    void realmSet$selectedMulCarriers(String selectedMulCarriers);
    void realmSet$specialEvent(String specialEvent);
    void realmSet$tagType(Integer tagType);
    void realmSet$toptimestamp(Long toptimestamp);
    void realmSet$trackInfoID(String trackInfoID);
    void realmSet$trackNo(String trackNo);
    void realmSet$trackNoAlias(String trackNoAlias);
    void realmSet$trackResult(String trackResult);
    void realmSet$trackStateType(Integer trackStateType);
    void realmSet$trackTime(Date trackTime);
}
