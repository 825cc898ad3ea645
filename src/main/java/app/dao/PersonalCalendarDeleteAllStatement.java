package app.dao;

import androidx.room.RoomDatabase;

/**
 * Empties personal_calendar. Unlike the single-row delete, it takes no bound arguments.
 */
@SuppressWarnings("unchecked")
public final class PersonalCalendarDeleteAllStatement extends o1.v_2 {
    public PersonalCalendarDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        final String _query = "DELETE FROM personal_calendar";
        return _query;
    }
}
