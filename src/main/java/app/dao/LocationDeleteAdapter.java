/*
 * Holds a statement that removes every row of the location table; it is compiled once and shared
 * by whoever acquires it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class LocationDeleteAdapter extends SharedSQLiteStatement {
    public LocationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM location";
    }
}
