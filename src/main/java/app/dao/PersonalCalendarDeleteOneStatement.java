/*
 * Compiled Room statement, reused across calls, that deletes the personal_calendar row whose id
 * equals the single bound argument; PersonalCalendarDaoImpl.deleteActivity binds that id at index
 * 1.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class PersonalCalendarDeleteOneStatement extends SharedSQLiteStatement {
    public PersonalCalendarDeleteOneStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM personal_calendar WHERE id == ?";
        return _query;
    }
}
