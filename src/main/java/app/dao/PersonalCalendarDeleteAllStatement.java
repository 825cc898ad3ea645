/*
 * Compiled Room statement, reused across calls, that removes every row of personal_calendar;
 * callers must pair acquire with release.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class PersonalCalendarDeleteAllStatement extends SharedSQLiteStatement {
    public PersonalCalendarDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM personal_calendar";
        return _query;
    }
}
