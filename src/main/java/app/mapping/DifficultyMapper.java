package app.mapping;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The cursor helper that the DAOs call under this name.
 */
public final class DifficultyMapper {
    private DifficultyMapper() {
    }

    /** Index of the named column; throws when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
