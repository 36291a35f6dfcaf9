/*
 * Opens the record database, builds the standard queries and keeps an in-memory copy of every
 * record keyed by its number. Construction opens the database through UpgradingOpenHelper, so any
 * migration runs first; a SQLiteException there or during the initial load deletes the database
 * file and ends the process. Update and delete notices sent to the two LifecycleNotifier objects
 * are forwarded to the EventBus. The prebuilt queries sort by last update time, newest first, and
 * runQuery turns SQLite errors into an empty list.
 */
package belmevo.app.trackrecorddal;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.analytics.Logger;

@Deprecated
public class TrackRecordStore {
    public static final String TAG = "belmevo.app.trackrecorddal.c";
    /**
     * Each observer registered below reposts what it receives on eventBus, so subscribers there
     * see these events.
     */
    private final LifecycleNotifier<TrackRecordUpdateEvent> updateObservers = new LifecycleNotifier<>();
    private final LifecycleNotifier<TrackRecordDALEmpty> deleteObservers = new LifecycleNotifier<>();
    @Deprecated
    private final EventBus eventBus;

    private TrackRecordDALMaster daoMaster;
    private TrackRecordDALSession daoSession;
    private TrackRecordDALModelDao trackRecordDao;

    private Query<TrackRecord> unarchivedQuery;
    private Query<TrackRecord> archivedQuery;
    private Query<TrackRecord> modifiedQuery;
    private Query<TrackRecord> allQuery;
    private Map<String, TrackRecord> cache;

    public TrackRecordStore(Context context) {
        this(context, null, "17Track.db");
    }

    public TrackRecordStore(Context context, EventBus eventBus, String dbName) {
        // With no bus supplied, the store creates a private EventBus, and only posts made through
        // the two notifiers reach it.
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.updateObservers.observable.addObserver(new LifecycleObservable.LifecycleObserver<TrackRecordUpdateEvent>() {
            @Override
            public void onChanged(TrackRecordUpdateEvent event) {
                TrackRecordStore.this.eventBus.post(event);
            }
        });
        this.deleteObservers.observable.addObserver(new LifecycleObservable.LifecycleObserver<TrackRecordDALEmpty>() {
            @Override
            public void onChanged(TrackRecordDALEmpty event) {
                TrackRecordStore.this.eventBus.post(event);
            }
        });
        try {
            SQLiteOpenHelper helper = new TrackRecordDALMaster.UpgradingOpenHelper(context, dbName, null);
            // getWritableDatabase is what triggers onCreate or onUpgrade, so a migration error
            // that escapes the helper shows up here as a SQLiteException.
            daoMaster = new TrackRecordDALMaster(helper.getWritableDatabase());
        } catch (SQLiteException exception) {
            Logger.error(TAG, "创建数据库帮助类出错 exception:%s", exception.toString());
            AppContext2.getContext().deleteDatabase(dbName);
            // Ends the process after deleting the file. The database will be created fresh on the
            // next start.
            System.exit(0);
        }

        daoSession = daoMaster.newSession();
        trackRecordDao = daoSession.getTrackRecordDao();
        Property lastUpdateTimeProperty = TrackRecordDALModelDao.Properties.LastUpdateTime;
        // Selects records whose TrackNoModifiedState is not 4. modifiedQuery uses this condition.
        WhereCondition notModifiedCondition = TrackRecordDALModelDao.Properties.TrackNoModifiedState.notEq(4);
        Property isArchivedProperty = TrackRecordDALModelDao.Properties.isArchived;
        // Each query is built once here, and runQuery adapts it to the calling thread.
        unarchivedQuery = trackRecordDao.queryBuilder().where(isArchivedProperty.eq(Boolean.FALSE)).orderDesc(lastUpdateTimeProperty).build();
        archivedQuery = trackRecordDao.queryBuilder().where(isArchivedProperty.eq(Boolean.TRUE)).orderDesc(lastUpdateTimeProperty).build();
        modifiedQuery = trackRecordDao.queryBuilder().where(notModifiedCondition).orderDesc(lastUpdateTimeProperty).build();
        allQuery = trackRecordDao.queryBuilder().orderDesc(lastUpdateTimeProperty).build();

        cache = new HashMap<>();
        try {
            // Loads every row once at construction. The cache is not refreshed from the database
            // afterwards.
            cacheRecords(trackRecordDao.loadAll());
        } catch (SQLiteException exception) {
            Logger.error(TAG, "创建数据库帮助类出错 exception:%s", exception.toString());
            AppContext2.getContext().deleteDatabase(dbName);
            System.exit(0);
        }
    }

    private void cacheRecords(List<TrackRecord> records) {
        for (TrackRecord record : records)
            cache.put(record.getNumber(), (TrackRecord) record.clone());
    }

    public List<TrackRecord> queryAll() {
        return runQuery(allQuery);
    }

    public List<TrackRecord> runQuery(Query<TrackRecord> query) {
        try {
            // greenDAO queries are tied to the thread that built them, and forCurrentThread gives
            // an instance that the calling thread may use.
            return query.forCurrentThread().list();
        } catch (SQLiteException e) {
            Logger.error(TAG, "查询数据异常 error:%s,query:%s", e, query.toString());
        }
        // A failed query returns an empty list after logging, so callers cannot tell an error from
        // no rows.
        return new ArrayList<>();
    }
}
