package app.dao;

import androidx.room.RoomDatabase;

/**
 * Statement text that deletes all rows in profile. ProfileClearer executes it.
 */
public final class ProfileClearStatement extends o1.v_2 {
    public ProfileClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM profile";
    }
}
