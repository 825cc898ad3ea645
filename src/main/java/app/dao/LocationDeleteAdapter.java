package app.dao;

import androidx.room.RoomDatabase;

/**
 * Removes every row from location. The statement takes no parameters.
 */
public final class LocationDeleteAdapter extends o1.v_2 {
    public LocationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM location";
    }
}
