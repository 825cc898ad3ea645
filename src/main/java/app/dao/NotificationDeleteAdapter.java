/*
 * Holds the reusable statement that empties the notification table; NotificationDaoImpl acquires
 * it and releases it around each clear.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class NotificationDeleteAdapter extends SharedSQLiteStatement {
    public NotificationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification";
    }
}
