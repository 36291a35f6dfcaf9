/*
 * Room database declaration for stored messages, giving access to the message DAO.
 */
package belmevo.app.backend.msg.database;

import androidx.room.RoomDatabase;

public abstract class MSGDatabase extends RoomDatabase {
    public abstract MessageDao messageDao();
}
