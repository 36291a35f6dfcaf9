package belmevo.app.backend.msg.database;

import androidx.room.RoomDatabase;
import androidx.room.g_2;
import androidx.room.k;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class MSGDatabase_Impl extends MSGDatabase {
  private volatile MessageDao messageDao;

  /**
   * Registers the Message table with the invalidation tracker so observers learn of changes.
   */
  @Override
  protected g_2 e() {
    return new g_2(this, "Message");
  }

  @Override
  protected b.q.a.c_2 f(androidx.room.a configuration) {
    // Schema version is 1; raising it requires a migration or the database is recreated.
    final k _openCallback = new k(configuration, new k.a(1) {
      @Override
      public void a(b.q.a.b_2 _db) {
        // Column set here must match the validation map in g and the stored hash, or opening
        // fails.
        _db.f("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `createTime` TEXT, `state` INTEGER NOT NULL, `showing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that Room compares on open to detect schema changes
        // without a version bump.
        _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29c1289e8acafcc83c66fcebfb1694cc\")");
      }

      @Override
      public void b(b.q.a.b_2 _db) {
        // Drops the table when a destructive migration is applied; all stored messages are lost.
        _db.f("DROP TABLE IF EXISTS `Message`");
      }

      @Override
      protected void c(b.q.a.b_2 _db) {
        if (MSGDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MSGDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MSGDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.q.a.b_2 _db) {
        // The opened database is stored before callbacks run so they can issue queries through
        // this instance.
        MSGDatabase_Impl.this.a_4 = _db;
        MSGDatabase_Impl.this.m(_db);
        if (MSGDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MSGDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MSGDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void g(b.q.a.b_2 _db) {
        // Expected columns; the last argument is the primary-key position, 1 only for id.
        final HashMap<String, androidx.room.p.a.a_2> _columnsMessage = new HashMap<String, androidx.room.p.a.a_2>(6);
        _columnsMessage.put("id", new androidx.room.p.a.a_2("id", "TEXT", true, 1));
        _columnsMessage.put("title", new androidx.room.p.a.a_2("title", "TEXT", false, 0));
        _columnsMessage.put("content", new androidx.room.p.a.a_2("content", "TEXT", false, 0));
        _columnsMessage.put("createTime", new androidx.room.p.a.a_2("createTime", "TEXT", false, 0));
        _columnsMessage.put("state", new androidx.room.p.a.a_2("state", "INTEGER", true, 0));
        _columnsMessage.put("showing", new androidx.room.p.a.a_2("showing", "INTEGER", true, 0));
        final HashSet<androidx.room.p.a.b_2> _foreignKeysMessage = new HashSet<androidx.room.p.a.b_2>(0);
        final HashSet<androidx.room.p.a.d_2> _indicesMessage = new HashSet<androidx.room.p.a.d_2>(0);
        final androidx.room.p.a _infoMessage = new androidx.room.p.a("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final androidx.room.p.a _existingMessage = androidx.room.p.a.a(_db, "Message");
        // Any difference between the live table and this description aborts opening with the
        // expected and found schema in the message.
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(belmevo.app.backend.msg.database.MSGModel).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
      }
    }, "29c1289e8acafcc83c66fcebfb1694cc", "1b6a714553ffe788b9a8729b60e34566");
    final b.q.a.c_2.b_2 _sqliteConfig = b.q.a.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final b.q.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked lazy creation; the volatile field makes the unsynchronized first read see a
    // fully built DAO.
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
