/*
 * Maps TrackRecord objects to and from the SQLite table named by TABLENAME through greenDAO's
 * AbstractDao, with the text track number as primary key. Properties lists 23 columns, and the
 * same order is used in four places: the Property ordinals, the version-12 CREATE statement, the
 * 1-based bind indices in bindValues, and the cursor offsets in both readEntity methods.
 * createTableVersioned can also build the table as older schema versions laid it out, each with a
 * different column set. Changing a column means changing all four places together, or values land
 * in the wrong column.
 */
package belmevo.app.trackrecorddal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "a".
 */
@Deprecated
public class TrackRecordDALModelDao extends AbstractDao<TrackRecord, String> {

    /**
     * Shared by createTableVersioned and dropTable; greenDAO's DaoConfig also reads this public
     * static field and the nested Properties class by reflection, so their names must stay as they
     * are.
     */
    public static final String TABLENAME = "a";

    /**
     * Properties of entity TrackRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only Property flagged as primary key; its ordinal matches cursor offset
         * 0 and bind index 1, and its column is declared TEXT PRIMARY KEY NOT NULL.
         */
        public final static Property TrackNo = new Property(0, String.class, "TrackNo", true, "n");
        /**
         * Typed with primitive int, so it is always bound and read without a null check; the
         * matching column is declared NOT NULL.
         */
        public final static Property FirstCarrierId = new Property(1, int.class, "FirstCarrierId", false, "fc_id");
        public final static Property SecondCarrierId = new Property(2, int.class, "SecondCarrierId", false, "sc_id");
        public final static Property TrackNoAlias = new Property(3, String.class, "TrackNoAlias", false, "ta");
        public final static Property PackageState = new Property(4, Integer.class, "PackageState", false, "ps");
        public final static Property TrackRet = new Property(5, Integer.class, "TrackRet", false, "t_ret");
        public final static Property LatestEvent = new Property(6, String.class, "latestEvent", false, "le");
        public final static Property MultiMatchCarrier = new Property(7, String.class, "MultiMatchCarrier", false, "mmc");
        public final static Property TrackResult = new Property(8, String.class, "TrackResult", false, "tr");
        public final static Property TrackStateType = new Property(9, Integer.class, "trackStateType", false, "tstype");
        /**
         * Booleans are stored in INTEGER columns as 1 or 0, and bindValues and readEntity convert
         * between the two forms.
         */
        public final static Property HasRead = new Property(10, Boolean.class, "HasRead", false, "hr");
        /**
         * Dates are stored in INTEGER columns as milliseconds since the epoch, taken from
         * Date.getTime() and rebuilt with new Date(long).
         */
        public final static Property LastUpdateTime = new Property(11, java.util.Date.class, "LastUpdateTime", false, "lut");
        public final static Property TrackTime = new Property(12, java.util.Date.class, "TrackTime", false, "sut");
        public final static Property TrackNoModifiedState = new Property(13, Integer.class, "trackNoModifiedState", false, "tnms");
        public final static Property ServerLastModifiedTime = new Property(14, java.util.Date.class, "serverLastModifiedTime", false, "slmt");
        public final static Property showTranslateResult = new Property(15, Boolean.class, "showTranslateResult", false, "strt");
        public final static Property isArchived = new Property(16, Boolean.class, "isArchived", false, "isa");
        public final static Property LatestUnreadEventHash = new Property(17, Integer.class, "LatestUnreadEventHash", false, "lueh");
        public final static Property LatestUnreadTrackTime = new Property(18, java.util.Date.class, "LatestUnreadTrackTime", false, "lutt");
        /**
         * Declared as Boolean here, but the column is NOT NULL and both readEntity methods read it
         * without an isNull check, so it behaves as a non-null value.
         */
        public final static Property isFirstCarrierUser = new Property(19, Boolean.class, "isFirstCarrierUser", false, "ifcu");
        public final static Property isSecondCarrierUser = new Property(20, Boolean.class, "isSecondCarrierUser", false, "iscu");
        public final static Property tagType = new Property(21, Integer.class, "tagType", false, "tt");
        public final static Property trackInfoID = new Property(22, String.class, "trackInfoID", false, "tii");
    }


    /**
     * The session is handed to AbstractDao unchanged; the config must come from this class so its
     * column list matches Properties.
     */
    public TrackRecordDALModelDao(DaoConfig config, TrackRecordDALSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Version 12 is the only layout whose columns match Properties, bindValues and readEntity
        // one to one, so fresh tables are built with it.
        int latestVersion = 12;
        createTableVersioned(db, latestVersion, ifNotExists);
    }

    /**
     * Creates the underlying database table in the layout of the given schema version.
     */
    public static void createTableVersioned(SQLiteDatabase db, int version, boolean ifNotExists) {
        // With ifNotExists set, the CREATE becomes a no-op when the table is already there;
        // without it, a second create makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The switch has no default, so a version with no case, such as 1, 2 or 13, runs no
        // statement and creates no table without reporting it.
        switch (version) {
            // Builds 23 columns in Property ordinal order; the trailing comments give each
            // ordinal, which must equal the bind index minus one and the cursor offset.
            case 12: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'le' TEXT," + // 6: latestEvent
                        "'mmc' TEXT," + // 7: MultiMatchCarrier
                        "'tr' TEXT," + // 8: TrackResult
                        "'tstype' INTEGER," + // 9: trackStateType
                        "'hr' INTEGER," + // 10: HasRead
                        "'lut' INTEGER," + // 11: LastUpdateTime
                        "'sut' INTEGER," + // 12: TrackTime
                        "'tnms' INTEGER," + // 13: trackNoModifiedState
                        "'slmt' INTEGER," + // 14: serverLastModifiedTime
                        "'strt' INTEGER," + // 15: showTranslateResult
                        "'isa' INTEGER," + // 16: isArchived
                        "'lueh' INTEGER," + // 17: LatestUnreadEventHash
                        "'lutt' INTEGER," + // 18: LatestUnreadTrackTime
                        "'ifcu' INTEGER NOT NULL ," + // 19: isFirstCarrierUser
                        "'iscu' INTEGER NOT NULL ," + // 20: isSecondCarrierUser
                        "'tt' INTEGER," + // 21: tagType
                        "'tii' TEXT);"; // 22: trackInfoID
                db.execSQL(sql);
                break;
            }
            // Layout 11 has 25 columns: compared with 12 it has the ed and et columns in place of
            // le, and an extra trt column before strt. readEntity's fixed offsets do not fit this
            // layout.
            case 11: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' TEXT," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER," +
                        "'isa' INTEGER," +
                        "'lueh' INTEGER," +
                        "'lutt' INTEGER," +
                        "'ifcu' INTEGER NOT NULL ," +
                        "'iscu' INTEGER NOT NULL ," +
                        "'tt' INTEGER," +
                        "'tii' TEXT);";
                db.execSQL(sql);
                break;
            }
            // Same as layout 11 without the final tii column, so it ends after tt.
            case 10: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' TEXT," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER," +
                        "'isa' INTEGER," +
                        "'lueh' INTEGER," +
                        "'lutt' INTEGER," +
                        "'ifcu' INTEGER NOT NULL ," +
                        "'iscu' INTEGER NOT NULL ," +
                        "'tt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Layout 9 adds an ec column after et and ends at lutt, with none of the four columns
            // ifcu, iscu, tt and tii.
            case 9: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' TEXT," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER," +
                        "'isa' INTEGER," +
                        "'lueh' INTEGER," +
                        "'lutt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Builds the same columns, types and order as layout 9.
            case 8: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' TEXT," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER," +
                        "'isa' INTEGER," +
                        "'lueh' INTEGER," +
                        "'lutt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Layout 7 has tst, ice_hc and sce_hc between sut and tnms, and ends at strt with none
            // of isa, lueh and lutt.
            case 7: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' TEXT," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Same as layout 7 except that et is INTEGER here instead of TEXT.
            case 6: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' INTEGER," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER," +
                        "'trt' TEXT," +
                        "'strt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Layout 5 is layout 6 without the trailing trt and strt columns.
            case 5: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' INTEGER," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'tstype' INTEGER," +
                        "'hr' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," +
                        "'slmt' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Layout 3 replaces tstype with is_f, is_a and is_p, inserts hstw before lut, and has
            // is_c before the two _hc columns.
            case 3: {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' INTEGER," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'is_f' INTEGER," +
                        "'is_a' INTEGER," +
                        "'is_p' INTEGER," +
                        "'hr' INTEGER," +
                        "'hstw' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tst' INTEGER," +
                        "'is_c' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER);";
                db.execSQL(sql);
                break;
            }
            // Builds the same columns, types and order as layout 3.
            case 4:
            {
                String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," +
                        "'fc_id' INTEGER NOT NULL ," +
                        "'sc_id' INTEGER NOT NULL ," +
                        "'ta' TEXT," +
                        "'ps' INTEGER," +
                        "'t_ret' INTEGER," +
                        "'ed' TEXT," +
                        "'et' INTEGER," +
                        "'ec' INTEGER," +
                        "'mmc' TEXT," +
                        "'tr' TEXT," +
                        "'is_f' INTEGER," +
                        "'is_a' INTEGER," +
                        "'is_p' INTEGER," +
                        "'hr' INTEGER," +
                        "'hstw' INTEGER," +
                        "'lut' INTEGER," +
                        "'sut' INTEGER," +
                        "'tst' INTEGER," +
                        "'is_c' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER);";
                db.execSQL(sql);
                break;
            }
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the name and the optional IF EXISTS clause vary; without ifExists, dropping a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrackRecord entity) {
        // The compiled statement can be reused across entities; clearing first makes every
        // position skipped below for a null value end up as SQL NULL, not as a value from the
        // previous entity.
        stmt.clearBindings();

        // Index 1 is the primary key and is bound without a null check, so the entity's number
        // must be set before insert.
        String trackNo = entity.getNumber();
        stmt.bindString(1, trackNo);
        // Indices 2 and 3 come from primitive getters and are always bound, as their NOT NULL
        // columns require.
        stmt.bindLong(2, entity.getCarrierId());
        stmt.bindLong(3, entity.getPollCount());

        // From here each nullable field is bound only when non-null; skipping the bind leaves the
        // position cleared, so the column stores NULL. Index n holds the value that readEntity
        // reads from offset n-1.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        // An Integer is widened to long by bindLong; for example, 7 is stored as INTEGER 7 and
        // read back by getInt as 7.
        Integer packageState = entity.getRecordId();
        if (packageState != null) {
            stmt.bindLong(5, packageState);
        }

        Integer multiMatchCount = entity.getTransportType();
        if (multiMatchCount != null) {
            stmt.bindLong(6, multiMatchCount);
        }

        String multiMatchCarriers = entity.getTrackingName();
        if (multiMatchCarriers != null) {
            stmt.bindString(7, multiMatchCarriers);
        }

        String trackResult = entity.getLocale();
        if (trackResult != null) {
            stmt.bindString(8, trackResult);
        }

        String trackResultTranslate = entity.getCourierName();
        if (trackResultTranslate != null) {
            stmt.bindString(9, trackResultTranslate);
        }

        Integer stateCode = entity.getStateCode();
        if (stateCode != null) {
            stmt.bindLong(10, stateCode);
        }

        // A true value is written as 1 and false as 0; readEntity turns any non-zero short back
        // into true.
        Boolean hasRead = entity.getArchived();
        if (hasRead != null) {
            stmt.bindLong(11, hasRead.booleanValue() ? 1L : 0L);
        }

        // Stored as epoch milliseconds; a Date holding 1500 ms is bound as 1500 and rebuilt by
        // readEntity as new Date(1500).
        Date lastUpdateTime = entity.getCreateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(12, lastUpdateTime.getTime());
        }

        Date trackTime = entity.getLastUpdateTime();
        if (trackTime != null) {
            stmt.bindLong(13, trackTime.getTime());
        }

        Integer trackNoModifiedState = entity.getModifiedState();
        if (trackNoModifiedState != null) {
            stmt.bindLong(14, trackNoModifiedState);
        }

        Date serverLastModifiedTime = entity.getArchiveTime();
        if (serverLastModifiedTime != null) {
            stmt.bindLong(15, serverLastModifiedTime.getTime());
        }

        // Indices 16 and 17 follow the same 1 or 0 encoding as index 11.
        Boolean hasStartedTrackWrapper = entity.getNotified();
        if (hasStartedTrackWrapper != null) {
            stmt.bindLong(16, hasStartedTrackWrapper.booleanValue() ? 1L : 0L);
        }

        Boolean isCodeTicked = entity.getHidden();
        if (isCodeTicked != null) {
            stmt.bindLong(17, isCodeTicked.booleanValue() ? 1L : 0L);
        }

        Integer isCodeExpired_HasCode = entity.getRetryCount();
        if (isCodeExpired_HasCode != null) {
            stmt.bindLong(18, isCodeExpired_HasCode);
        }

        // Index 19 is the last nullable Date and uses the same millisecond encoding as indices 12,
        // 13 and 15.
        Date shouldCheckExpiration_HasCode = entity.getExpireTime();
        if (shouldCheckExpiration_HasCode != null) {
            stmt.bindLong(19, shouldCheckExpiration_HasCode.getTime());
        }
        // Indices 20 and 21 come from primitive booleans and are always bound, because their
        // columns are NOT NULL.
        stmt.bindLong(20, entity.getPaused() ? 1L : 0L);
        stmt.bindLong(21, entity.getPinned() ? 1L : 0L);
        Integer latestUnreadEventHash = entity.getSortOrder();
        if (latestUnreadEventHash != null) {
            stmt.bindLong(22, latestUnreadEventHash);
        }

        // Index 23 is the last position and matches cursor offset 22 and the final column of
        // layout 12.
        String latestUnreadTrackTime = entity.getNote();
        if (latestUnreadTrackTime != null) {
            stmt.bindString(23, latestUnreadTrackTime);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TrackRecord entity) {
        // A null entity yields a null key instead of throwing; otherwise the key is the same
        // number bound at index 1.
        if (entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public TrackRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 23 consecutive cursor columns starting at offset, which is
        // non-zero when these columns follow other columns in a wider query. Nullable columns are
        // tested with isNull first, because getInt, getLong and getShort would otherwise turn SQL
        // NULL into 0. With offset 0, column 11 holding 1500 gives new Date(1500), and a NULL
        // there gives null.
        TrackRecord entity = new TrackRecord( //
                cursor.getString(offset + 0), // TrackNo
                cursor.getInt(offset + 1), // FirstCarrierId
                cursor.getInt(offset + 2), // SecondCarrierId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TrackNoAlias
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // PackageState
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // TrackRet
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latestEvent
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MultiMatchCarrier
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TrackResult
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // trackStateType
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // HasRead
                cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // LastUpdateTime
                cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // TrackTime
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // trackNoModifiedState
                cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // serverLastModifiedTime
                cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // showTranslateResult
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isArchived
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // LatestUnreadEventHash
                cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // LatestUnreadTrackTime
                cursor.getShort(offset + 19) != 0, // isFirstCarrierUser
                cursor.getShort(offset + 20) != 0, // isSecondCarrierUser
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // tagType
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // trackInfoID
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TrackRecord entity, int offset) {
        // Overwrites every field of an existing entity from the same 23 offsets as the constructor
        // form, including the key, so a refreshed object matches the row. Nullable fields become
        // null when their column is NULL.
        entity.setNumber(cursor.getString(offset + 0));
        entity.setCarrierId(cursor.getInt(offset + 1));
        entity.setPollCount(cursor.getInt(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTransportType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTrackingName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocale(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourierName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStateCode(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setArchived(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setLastUpdateTime(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setModifiedState(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setArchiveTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setNotified(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setHidden(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setRetryCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setExpireTime(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        // Offsets 19 and 20 are read without isNull because their columns are NOT NULL; a NULL
        // there would read as 0 and give false.
        entity.setPaused(cursor.getShort(offset + 19) != 0);
        entity.setPinned(cursor.getShort(offset + 20) != 0);
        entity.setSortOrder(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setNote(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(TrackRecord entity, long rowId) {
        // The key is the text track number, not the SQLite rowid, so rowId is ignored and the
        // entity's own number is returned unchanged.
        return entity.getNumber();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is always at the first column of this entity's block, so it is read at offset +
        // 0 with no null check.
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and refreshed
        // in place through readEntity(Cursor, TrackRecord, int).
        return true;
    }

}
