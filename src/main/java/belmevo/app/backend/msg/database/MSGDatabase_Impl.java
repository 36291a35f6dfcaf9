/*
 * Concrete Room database for the Message table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the schema at version 1. Room calls onCreate on a
 * fresh file and onOpen on each open, and onOpen stores the live connection and starts
 * invalidation tracking before user callbacks run. clearAllTables wipes the table and compacts the
 * file, and messageDao lazily builds one shared MessageDaoImpl over this database.
 */
package belmevo.app.backend.msg.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class MSGDatabase_Impl extends MSGDatabase {
  /**
   * Volatile so that the unlocked read in messageDao sees a fully built DAO published by another
   * thread.
   */
  private volatile MessageDao messageDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the Message table is tracked, so observers are notified just for changes to it.
    return new InvalidationTracker(this, "Message");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column set here must match the validation map in validateMigration and the stored hash, or opening
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `createTime` TEXT, `state` INTEGER NOT NULL, `showing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row back on open and compares it with the identity hash given to
        // RoomOpenHelper below; a mismatch makes opening fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29c1289e8acafcc83c66fcebfb1694cc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the Message table; createAllTables recreates it and overwrites the master row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (MSGDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MSGDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MSGDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the callbacks run, so the database is usable from inside
        // them.
        MSGDatabase_Impl.this.mDatabase = _db;
        MSGDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MSGDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MSGDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MSGDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, type, NOT NULL flag and primary key position: id is key column
        // 1, and every other column has 0.
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessage.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsMessage.put("showing", new TableInfo.Column("showing", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        // Any difference in columns, foreign keys or indices between the expected table and the
        // on-disk table fails, with both layouts in the message.
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(belmevo.app.backend.msg.database.MSGModel).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
      }
    }, "29c1289e8acafcc83c66fcebfb1694cc", "1b6a714553ffe788b9a8729b60e34566");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the write-ahead log is checkpointed into the main file
      // before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from each creating one.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }
}
