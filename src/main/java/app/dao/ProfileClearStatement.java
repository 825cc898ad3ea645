/*
 * A reusable statement that deletes every row of the profile table; Room compiles it once and
 * hands it out through acquire and release.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class ProfileClearStatement extends SharedSQLiteStatement {
    public ProfileClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM profile";
    }
}
