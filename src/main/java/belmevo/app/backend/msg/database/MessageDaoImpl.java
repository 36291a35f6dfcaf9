/*
 * Implements MessageDao on a RoomDatabase with SQL statements against the Message table. The
 * constructor prepares an insertion adapter, update and deletion adapters keyed by id, and four
 * reusable shared statements for the bulk writes. Each write runs inside its own transaction,
 * which commits only when the statement finishes without throwing. The two reads run a one-off
 * query and turn each cursor row into an MSGModel through its constructor and setters.
 */
package belmevo.app.backend.msg.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessageDaoImpl implements MessageDao {
  /**
   * MSGDatabase_Impl passes itself in here, and every adapter and statement below is bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MSGModel> __insertionAdapterOfMSGModel;

  private final EntityDeletionOrUpdateAdapter<MSGModel> __deletionAdapterOfMSGModel;

  private final EntityDeletionOrUpdateAdapter<MSGModel> __updateAdapterOfMSGModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStateByCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfHideAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHidden;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMSGModel = new EntityInsertionAdapter<MSGModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate id fail the insert with a constraint error; inside insert's
        // transaction, that failure leaves nothing from the batch committed.
        return "INSERT OR ABORT INTO `Message`(`id`,`title`,`content`,`createTime`,`state`,`showing`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MSGModel value) {
        // A null id is bound as NULL, which the NOT NULL id column then rejects.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        // The int fields are widened to long for binding.
        stmt.bindLong(5, value.getState());
        stmt.bindLong(6, value.getShowing());
      }
    };
    this.__deletionAdapterOfMSGModel = new EntityDeletionOrUpdateAdapter<MSGModel>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only, so every other field of the passed model is ignored.
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MSGModel value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfMSGModel = new EntityDeletionOrUpdateAdapter<MSGModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is located by the same id bound again as the
        // seventh parameter; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`title` = ?,`content` = ?,`createTime` = ?,`state` = ?,`showing` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MSGModel value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getState());
        stmt.bindLong(6, value.getShowing());
        if (value.getMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageId());
        }
      }
    };
    // Each shared statement is compiled once and reused; acquire and release around every call
    // hand it out and take it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM message";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateByCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // createTime is TEXT, so <= compares strings character by character: "9" <= "10" is false
        // because '9' sorts after '1'. A null argument compares as unknown and marks no rows.
        final String _query = "update message set state=1 WHERE createTime<=?";
        return _query;
      }
    };
    this.__preparedStmtOfHideAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets showing to 0 on every row, which removes all of them from getAll without deleting
        // them.
        final String _query = "update message set showing = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHidden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows with showing 0, such as rows hidden by hideAll or saved without
        // setShowing(1).
        final String _query = "DELETE  FROM message WHERE showing = 0";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(List<MSGModel> data) {
    __db.beginTransaction();
    try {
      // Each list item is bound and executed in turn within the same transaction; an empty list
      // commits with no change.
      __insertionAdapterOfMSGModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<MSGModel> data) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item; items whose id has no row are skipped
      // without error.
      __updateAdapterOfMSGModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStateByCreateTime(String createTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateByCreateTime.acquire();
    __db.beginTransaction();
    try {
      // A null createTime is bound as NULL rather than rejected; the comparison rule at the query
      // then applies.
      if (createTime == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, createTime);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateByCreateTime.release(_stmt);
    }
  }

  @Override
  public void hideAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfHideAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfHideAll.release(_stmt);
    }
  }

  @Override
  public void delete(MSGModel data) {
    __db.beginTransaction();
    try {
      // Deletes the single row with this model's id, if one exists.
      __deletionAdapterOfMSGModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHidden() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHidden.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHidden.release(_stmt);
    }
  }

  @Override
  public List<MSGModel> getAll() {
    // Hidden rows are excluded, and ordering is by createTime text descending, so the string rule
    // shown for updateStateByCreateTime applies here too.
    final String _sql = "SELECT * FROM message WHERE showing = 1 order by createTime desc";
    // The 0 is the number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column lookup throws if the result lacks that column, which ties this mapping to the
      // table layout.
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfShowing = _cursor.getColumnIndexOrThrow("showing");
      // Presized with the row count; an empty table yields an empty list, never null.
      final List<MSGModel> _result = new ArrayList<MSGModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MSGModel _item;
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        // The id goes through the constructor and the rest through setters, matching MSGModel's
        // single-argument constructor.
        _item = new MSGModel(_tmpMessageId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpShowing;
        _tmpShowing = _cursor.getInt(_cursorIndexOfShowing);
        _item.setShowing(_tmpShowing);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, on success and on failure
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MSGModel getById(String message_id) {
    final String _sql = "SELECT * FROM message WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and id = NULL matches no row, so the method returns null.
    if (message_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, message_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfShowing = _cursor.getColumnIndexOrThrow("showing");
      final MSGModel _result;
      // Only the first row is read; id is the primary key, so at most one row matches.
      if(_cursor.moveToFirst()) {
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result = new MSGModel(_tmpMessageId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final int _tmpShowing;
        _tmpShowing = _cursor.getInt(_cursorIndexOfShowing);
        _result.setShowing(_tmpShowing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
