/*
 * Copies the old tracking records once into the two newer stores. Constructing the object runs
 * migrate at once. It reads every TrackRecord, routes each one by its modified state into tracking
 * rows, sync rows, both or neither, and writes both batches. It then creates a marker file in the
 * app's files directory so that later constructions return early. The marker is written only after
 * both inserts return, so an insert that throws leaves it absent and the copy is tried again on
 * the next construction.
 */
package belmevo.app.trackingdal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/*
 * 迁移DAL:从 trackRecordDAL 迁移至 trackingDAL 和 orderSyncDAL
 */

public class GreenDaoMigrator
{
    public GreenDaoMigrator(TrackRecordStore trackRecordStore, TrackingDALRealmManager trackingDALRealmManager, OrderSyncDALRepository orderSyncDALRepository)
    {
        // Runs on the constructing thread, so the app context must already be available when this
        // object is built.
        migrate(trackRecordStore, trackingDALRealmManager, orderSyncDALRepository);
    }

    private void migrate(TrackRecordStore trackRecordStore, TrackingDALRealmManager trackingDALRealmManager, OrderSyncDALRepository orderSyncDALRepository)
    {
        // 标记文件存在即表示已迁移过
        File timeStamp = new File(AppContext2.getContext().getFilesDir(), "timestamp-greenDao2Realm");
        // The marker file is the only guard; deleting it makes the next construction copy every
        // record again.
        if (timeStamp.exists())
            return;
        List<TrackRecord> trackRecords = trackRecordStore.queryAll();
        List<TrackingDALModel> trackingDALModels = new ArrayList<>();
        List<OrderSyncDALModel> orderSyncDALModels = new ArrayList<>();
        for (TrackRecord trackRecord : trackRecords) {
            int modifyState = trackRecord.getModifiedState();
            switch (modifyState) {
                case 0:
                    trackingDALModels.add(new TrackingDALModel(trackRecord));
                    orderSyncDALModels.add(new OrderSyncDALModel(trackRecord));
                    break;
                case 1:
                    trackingDALModels.add(new TrackingDALModel(trackRecord));
                    break;
                case 2:
                    trackingDALModels.add(new TrackingDALModel(trackRecord));
                    // State 2 keeps only the tracking number and uses the archive time as the
                    // server's last-modified time. State 3 goes to neither store, and a state
                    // outside 0 to 4 matches no case and is dropped too.
                    OrderSyncDALModel orderSyncDALModel = new OrderSyncDALModel();
                    orderSyncDALModel.setTrackNo(trackRecord.getNumber());
                    orderSyncDALModel.setServerLastModifiedTime(trackRecord.getArchiveTime());
                    orderSyncDALModels.add(orderSyncDALModel);
                    break;
                case 3:
                    break;
                case 4:
                    orderSyncDALModels.add(new OrderSyncDALModel(trackRecord));
                    break;
            }
        }
        // Both lists may be empty when there are no old records; the two inserts still run and the
        // marker is still created.
        trackingDALRealmManager.insertOrUpdate(trackingDALModels.toArray(new TrackingDALModel[0]));
        orderSyncDALRepository.insertOrUpdate(orderSyncDALModels.toArray(new OrderSyncDALModel[0]));
        try {
            timeStamp.createNewFile();
        }
        catch (IOException e) {
            // A failed marker write is only logged, so the whole copy repeats on the next
            // construction.
            Logger.debug("RealmUpdateManager", "创建timeStamp文件失败：%s", e);
        }
    }
}
