package app.dao;

import androidx.room.RoomDatabase;

/**
 * Clears every row of the activity table; it takes no bound arguments.
 */
@SuppressWarnings("unchecked")
public final class ActivityDeleteAllStatement extends o1.v_2 {
    public ActivityDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        final String _query = "DELETE FROM activity";
        return _query;
    }
}
