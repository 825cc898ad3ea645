package app.dao;

import androidx.room.RoomDatabase;

/**
 * Removes every row from notification. The statement takes no parameters.
 */
public final class NotificationDeleteAdapter extends o1.v_2 {
    public NotificationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM notification";
    }
}
