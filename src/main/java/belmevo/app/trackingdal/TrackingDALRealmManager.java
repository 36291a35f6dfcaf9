/*
 * Realm access for saved tracking rows, built on the shared RealmRepository base. Two list queries
 * split rows by the archive flag, and key lookups return the base class's copies or an empty list
 * on failure. resetModel clears a row's tracking data in memory.
 */
package belmevo.app.trackingdal;

import io.realm.Sort;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.fundamental.Tools.Transform;
import belmevo.app.fundamental.Tools.realm.RealmRepository;
import belmevo.app.fundamental.analytics.Logger;

/*
 * 收藏物流的Realm数据访问
 */

public class TrackingDALRealmManager
    extends RealmRepository<TrackingDALModel>
{
    public TrackingDALRealmManager()
    {
    }

    // 已归档的包裹
    public List<TrackingDALModel> getArchivedModels()
    {
        return query(new Transform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>>()
        {
            @Override
            public RealmResults<TrackingDALModel> apply(RealmResults<TrackingDALModel> trackingDALModelRealmQuery)
            {
                // Returns only rows whose isArchived is exactly true, newest latestUpdateTime
                // first. Rows with a null flag appear in neither this list nor the unarchived one.
                return trackingDALModelRealmQuery.where().equalTo("isArchived", true).sort("latestUpdateTime", Sort.DESCENDING).findAll();
            }
        });
    }

    // 未归档的包裹
    public List<TrackingDALModel> getUnarchivedModels()
    {
        return query(new Transform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>>()
        {
            @Override
            public RealmResults<TrackingDALModel> apply(RealmResults<TrackingDALModel> trackingDALModelRealmQuery)
            {
                // Same ordering as the archived list, but for isArchived false. A reset row lands
                // at the top because resetModel stamps latestUpdateTime with the current time.
                return trackingDALModelRealmQuery.where().equalTo("isArchived", false).sort("latestUpdateTime", Sort.DESCENDING).findAll();
            }
        });                          
    }

    public TrackingDALModel getModelByTrackNo(String trackNo)
    {
        return copyModel(findModel(trackNo));
    }

    public List<TrackingDALModel> getModelListByTrackNoList(List<String> trackNoList)
    {
        try {
            // The String list is rewrapped as a List of Object for queryByKeys. Any exception
            // becomes an empty list, so a failure looks the same as no matches.
            return convert(queryByKeys(new ArrayList<Object>(trackNoList)));
        }
        catch (Exception e) {
            Logger.debug("TrackingDALRealmManager", "getModelListByTrackNoList异常：%s", e);
        }
        return new ArrayList<>();
    }

    /**
     * 清除物流信息，把包裹重置为初始状态
     */
    public TrackingDALModel resetModel(TrackingDALModel trackingDALModel)
    {
        // Changes the given object in place and returns the same instance without saving it. It
        // keeps trackNo, trackInfoID, toptimestamp, latestTrackTime, the two unread-event fields
        // and selectedMulCarriers. On a managed row these setters need a write transaction.
        trackingDALModel.setFirstCarrier(0);
        trackingDALModel.setSecondCarrier(0);
        trackingDALModel.setTrackNoAlias(null);
        trackingDALModel.setPackageState(0);
        trackingDALModel.setTrackRet(null);
        trackingDALModel.setLatestEvent(null);
        trackingDALModel.setSpecialEvent(null);
        trackingDALModel.setTrackResult(null);
        trackingDALModel.setTrackStateType(2);
        trackingDALModel.setHadRead(true);
        trackingDALModel.setLatestUpdateTime(new Date(System.currentTimeMillis()));
        trackingDALModel.setTrackTime(null);
        trackingDALModel.setShowTranslateResult(false);
        trackingDALModel.setArchived(false);
        trackingDALModel.setFirstCarrierUser(false);
        trackingDALModel.setSecondCarrierUser(false);
        trackingDALModel.setTagType(null);
        trackingDALModel.setLocalStandardTime(new Date(System.currentTimeMillis()));
        return trackingDALModel;
    }
}
