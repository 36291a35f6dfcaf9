/*
 * Binds one record DAO to a database for the length of a session. It takes a private copy of the
 * master's DAO configuration, sets that copy's identity scope to the requested type, and registers
 * the resulting TrackRecordDALModelDao for the TrackRecord entity.
 */
package belmevo.app.trackrecorddal;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

@Deprecated
public class TrackRecordDALSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final TrackRecordDALModelDao trackRecordDao;


    public TrackRecordDALSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope out of the master's shared config. Sessions
        // created from the same master therefore do not share cached entities.
        this.daoConfig = daoConfigMap.get(TrackRecordDALModelDao.class).clone();
        this.daoConfig.initIdentityScope(type);
        this.trackRecordDao = new TrackRecordDALModelDao(daoConfig, this);
        registerDao(TrackRecord.class, trackRecordDao);
    }

    public TrackRecordDALModelDao getTrackRecordDao() {
        return trackRecordDao;
    }
}
