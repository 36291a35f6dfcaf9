/*
 * Creates and migrates the SQLite schema behind the record DAO, and hands out DAO sessions. On a
 * fresh database, UpgradingOpenHelper creates the table through createAllTables. On an older one
 * it walks chained migrations: each renames table a to a_temp, rebuilds a in the next layout,
 * copies rows across and drops a_temp. If any step throws, or the version pair is not one the
 * helper handles, the table is dropped and recreated empty. The master registers
 * TrackRecordDALModelDao with greenDAO and builds TrackRecordDALSession objects that share its
 * database and DAO configuration.
 */
package belmevo.app.trackrecorddal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;

@Deprecated
public class TrackRecordDALMaster extends AbstractDaoMaster {

    /**
     * Tag for both Log and Logger output from the helpers below.
     */
    private static final String TAG = "belmevo.app.trackrecorddal.e";

    /**
     * Fixes the version passed to SQLiteOpenHelper at SCHEMA_VERSION, so Android calls onCreate
     * for a new file and onUpgrade when the stored version is different. Subclasses must still
     * supply onUpgrade.
     */
    public static abstract class SchemaOpenHelper extends SQLiteOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, TrackRecordDALMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating tables for schema version " + TrackRecordDALMaster.SCHEMA_VERSION);
            // Passing false for ifNotExists is fine here because onCreate runs only when the
            // database has no schema version yet.
            TrackRecordDALMaster.createAllTables(db, false);
        }
    }

    public static class UpgradingOpenHelper extends TrackRecordDALMaster.SchemaOpenHelper {

        public UpgradingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.info(TAG, "执行版本升级 " + oldVersion + " to " + newVersion);
            // Migrates only when the target is exactly 12. If SCHEMA_VERSION is raised, this check
            // and the switch below need a matching new step, or the else branch will wipe the
            // table.
            if (oldVersion < newVersion && newVersion == 12)
            {
                // 从旧版本起依次执行后续各版本的升级
                try {
                    // Versions 1 to 3 run without their own transaction, so a failure there is
                    // undone by the outer catch, which then drops the table and recreates it.
                    switch (oldVersion) {
                        // There is no break between cases, so execution starts at the stored
                        // version and falls through every later step. For example, oldVersion 9
                        // runs cases 9, 10 and 11 and then reaches default.
                        case 1:
                            db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                            //e ==FCID
                            //d ==ed
                            //ln == 辅助作用
                            db.execSQL("CREATE TABLE 'a' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'n' TEXT NOT NULL ,'e' INTEGER,'pt' INTEGER,'cc' INTEGER,'dc' INTEGER,'ps' INTEGER,'en' TEXT,'d' TEXT,'t' INTEGER,'ln' INTEGER);");
                            // Creates the index on the new table a under the same name. The old
                            // index was carried along with the renamed a_temp and is removed when
                            // a_temp is dropped.
                            db.execSQL("CREATE INDEX IDX_HISTORY_TRACKING_NUMBER_TRANSPORT_ID ON a (n,e);");
                            //将最后更新时间设置成序号
                            db.execSQL("insert into a(n,e,pt,cc,dc,ps,en,d,t,ln) select n,e,0,0,0,0,\"\",d,t,0 from a_temp order by t desc;");
                            // The copy above reads a_temp by t descending, so rowids follow that
                            // order and the newest row gets ln 1. Case 2 later turns ln into lut =
                            // now - ln, which keeps newer rows larger.
                            db.execSQL("update a set ln = rowid;");
                            //删除旧表
                            db.execSQL("DROP TABLE a_temp;");
                        case 2:
                            db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                            TrackRecordDALModelDao.createTableVersioned(db, 3, false);
                            // now is read in Java and written into the SQL as a number. For now =
                            // 1,000,000 and ln 1, 2, 3, lut becomes 999,999, 999,998 and 999,997,
                            // and tst is 1,800,000 less than each. GROUP BY n keeps one row per
                            // number.
                            db.execSQL("insert into a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,is_f,is_a,is_p,hr,hstw,lut,tst,is_c,ice_hc,sce_hc) " +
                                    "select n,e,0,en,ps,-998,d,t,e,0,1,0,1,0," + System.currentTimeMillis() + "-ln," + System.currentTimeMillis() + "-ln-1800000,1,0,0 from a_temp " +
                                    "group by n;");
                            // Clears ed on rows whose ps is 0.
                            db.execSQL("update a set ed ='' where ps==0");
                            db.execSQL("DROP TABLE a_temp;");
                        case 3:
                            // Marks is_p on the rows of at most 20 numbers, chosen from rows where
                            // is_a is '1'. LIMIT 0,20 means an offset of 0 and a count of 20.
                            db.execSQL("update a set is_p ='1' where n in(select n from a where is_a ='1' order by is_p desc,is_f desc,is_a desc limit 0,20);");
                            // Resets is_f on every row, including the rows marked on the line
                            // above.
                            db.execSQL("update a set is_f ='0';");
                        case 4:
                            try {
                                // Steps 4 to 11 each run in their own nested transaction inside
                                // the one the helper already holds. A step that throws is rolled
                                // back on its own before the error reaches the outer catch.
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                // Rebuilds table a with the columns that the copy below fills, now
                                // that the old rows live in a_temp.
                                TrackRecordDALModelDao.createTableVersioned(db, 5, false);
                                //n                           与3版本同
                                //fc_id                       与3版本同
                                //sc_id                       与3版本同
                                //ta                          与3版本同
                                //ps                          与3版本同
                                //t_ret                       与3版本同
                                //ed                          与3版本同
                                //et                          与3版本同
                                //ec                          与3版本同
                                //mmc                         与3版本同
                                //tr                          与3版本同
                                //tstype                      替代原is_a来判断是否归档
                                //hr                          与3版本同
                                //lut                         与3版本同
                                //tst                         与3版本同
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,                            hr,lut,sut,tst,tnms,ice_hc,sce_hc)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,CASE WHEN is_a=0 THEN 3 ELSE 1 END,hr,lut,sut,tst,1   ,ice_hc,sce_hc  FROM a_temp GROUP BY n;");
                                // The copy above maps is_a 0 to tstype 3 and any other value to 1,
                                // and sets tnms to 1 on every row. a_temp is dropped only after
                                // that copy, inside the same transaction.
                                db.execSQL("DROP TABLE a_temp;");
                                // Without this call, endTransaction rolls the step back.
                                db.setTransactionSuccessful();
                            } finally
                            {
                                // Ends the step whether it succeeded or threw, so the nesting
                                // stays balanced before the next case starts.
                                db.endTransaction();
                            }
                        case 5:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 6, false);
                                // Copies the same columns as before, except that tnms is reset to
                                // 1 for every row instead of being carried over.
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tst,tnms,ice_hc,sce_hc)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tst,1   ,ice_hc,sce_hc  FROM a_temp GROUP BY n;");
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 6:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 7, false);
                                //et                       改成string
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et                                                    ,ec,mmc,tr,tstype,hr,lut,sut,tst,tnms,ice_hc,sce_hc,strt)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,strftime(\"%Y-%m-%d %H:%M:%S\", et/1000 , 'unixepoch'),ec,mmc,tr,tstype,hr,lut,sut,tst,tnms,ice_hc,sce_hc,strt FROM a_temp GROUP BY n;");
                                // The copy above turns et from milliseconds into a UTC text
                                // timestamp. For example, et 86,400,000 becomes "1970-01-02
                                // 00:00:00". Any sub-second part is lost in the division by 1000.
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 7:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 8, false);
                                // isa is derived from tstype: 3 gives 1, and any other value gives
                                // 0. Column tst is not in this copy, so its values are dropped.
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,CASE WHEN tstype=3 THEN 1 ELSE 0 END FROM a_temp GROUP BY n;");
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 8:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 9, false);
                                //空字符串的 ed 改为 null
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,CASE WHEN ed=''THEN null ELSE ed END,et,ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt FROM a_temp GROUP BY n;");
                                // The copy above also brings in the lueh and lutt columns from
                                // a_temp.
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 9:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 10, false);
                                // ec is no longer copied, and the new columns ifcu and iscu start
                                // at 0 on every row.
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt,ifcu,iscu)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt,0   ,0    FROM a_temp GROUP BY n;");
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 10:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 11, false);
                                // This step carries over every column of the version-10 copy and
                                // adds tt.
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt,ifcu,iscu,tt)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt,ifcu,iscu,tt    FROM a_temp GROUP BY n;");
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally
                            {
                                db.endTransaction();
                            }
                        case 11:
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTableVersioned(db, 12, false);
                                // ed, et and trt are not copied into version 12. tr is kept so
                                // that the loop below can read it.
                                db.execSQL("INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,mmc,tr,tstype,hr,lut,sut,tnms,slmt,strt,isa,lueh,lutt,ifcu,iscu,tt,tii)        SELECT   n,fc_id,sc_id,ta,ps,t_ret,mmc,tr,tstype,hr,lut,sut,tnms,slmt,strt,isa,lueh,lutt,ifcu,iscu,tt,tii    FROM a_temp GROUP BY n;");
                                //将原始记录中只取第一条最初始的更改
                                    Cursor c = db.rawQuery("SELECT n,tr FROM a", null);
                                    // Maps each number to the JSON text of its z0 object. The map
                                    // is filled first and the updates run after the cursor is
                                    // closed.
                                    Map<String, String> trackinNumbers_Records = new HashMap<String, String>();
                                // moveToFirst returns false on an empty table, and then no updates
                                // run.
                                if (c.moveToFirst()) {
                                    while (!c.isAfterLast()) {
                                        try {
                                            String trackingNumber = c.getString(0);
                                            String record = c.getString(1);
                                            // A null or empty tr is skipped. Because continue
                                            // jumps into the finally block, the cursor still
                                            // advances and the loop does not stop on this row.
                                            if (TextUtils.isEmpty(record))
                                                continue;
                                            // Malformed JSON throws; the catch below passes it on
                                            // after this step is rolled back, so the table is
                                            // recreated at the new schema like on any other
                                            // upgrade error.
                                            JSONObject tr_json = new JSONObject(record);
                                            //最初的记录是z0
                                            if (tr_json.has("z0")) {
                                                // Stores only the z0 object, re-serialized. For
                                                // example, tr {"z0":{"a":1},"z1":{...}} stores
                                                // {"a":1}. Rows without a z0 key keep le unchanged.
                                                trackinNumbers_Records.put(trackingNumber, tr_json.getJSONObject("z0").toString());
                                            }
                                        } finally {
                                            // This is the only place the cursor advances, so every
                                            // path through the body, including continue, reaches
                                            // it.
                                            c.moveToNext();
                                        }
                                    }
                                }
                                c.close();
                                for (Map.Entry<String, String> t_r_map : trackinNumbers_Records.entrySet()) {
                                    ContentValues contentValues = new ContentValues();
                                    String trackingNumber = t_r_map.getKey();
                                    String eventList = t_r_map.getValue();
                                    contentValues.put("le", eventList);
                                    String whereClause = "n=?";
                                    String[] whereArgs = new String[]{trackingNumber};
                                    // Matches on n. Since the rows were grouped by n, each entry
                                    // updates one row.
                                    db.update("a", contentValues, whereClause, whereArgs);
                                }
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Rethrows after the nested transaction is closed in finally, so
                                // the outer catch below wipes and recreates the table.
                                throw e;
                            } finally
                            {
                                db.endTransaction();
                            }
                        // Reached when case 11 falls through. An oldVersion outside 1 to 11 skips
                        // every step and leaves the table untouched.
                        default:
                            break;
                    }
                }catch (Exception e)
                {
                    // Any error during the chain discards every record: the table is recreated
                    // empty at the new schema. The helper's transaction is rolled back and a new
                    // one is started, since a failed nested step would roll back the recreation.
                    db.endTransaction();
                    db.beginTransaction();
                    // Passing true for ifExists makes the drop succeed even if a step failed after
                    // the table was renamed away.
                    dropAllTables(db, true);
                    onCreate(db);
                    Logger.error(TAG, "upgrade database error: %s", e.getMessage());
                    return;
                }
            }
            else
            {
                // Any version pair the branch above rejects loses all rows. The table is dropped
                // and rebuilt at the current schema with no migration.
                dropAllTables(db, true);
                onCreate(db);
                Logger.error(TAG, "异常的版本升级 旧版本:%s 新版本:%s ", oldVersion, newVersion);
            }
        }
    }

    /**
     * Sent both to SQLiteOpenHelper through SchemaOpenHelper and to AbstractDaoMaster, so both see
     * the same version.
     */
    private static final int SCHEMA_VERSION = 12;

    /**
     * Only one table exists, so creating everything means creating the record table.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        TrackRecordDALModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TrackRecordDALModelDao.dropTable(db, ifExists);
    }

    /**
     * Registering the DAO class builds the DaoConfig that newSession later reads from
     * daoConfigMap.
     */
    public TrackRecordDALMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TrackRecordDALModelDao.class);
    }

    @Override
    public TrackRecordDALSession newSession() {
        // Uses session scope, so inside one session, loading the same key again returns the same
        // entity instance.
        return new TrackRecordDALSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public TrackRecordDALSession newSession(IdentityScopeType type) {
        return new TrackRecordDALSession(db, type, daoConfigMap);
    }
}
