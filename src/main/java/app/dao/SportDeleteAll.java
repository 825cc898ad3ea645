/*
 * Defines a reusable Room statement that deletes every row of the sport table.
 * SharedSQLiteStatement compiles it once and hands it out for each run.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

public final class SportDeleteAll extends SharedSQLiteStatement {
    public SportDeleteAll(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM sport";
        return _query;
    }
}
