/*
 * Compiled Room statement, reused across calls, that deletes every row of the activity table;
 * ActivityDaoImpl.clear acquires it, runs it in a transaction and releases it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class ActivityDeleteAllStatement extends SharedSQLiteStatement {
    public ActivityDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM activity";
        return _query;
    }
}
