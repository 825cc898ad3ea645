/*
 * Reads at most one category row for a bound id and maps it to a CategoryDTO, or returns null when
 * the cursor is empty. The cursor is closed on every path, and the pooled query is released at
 * finalization rather than after each call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.database.RoomUtils;
import app.mapping.DifficultyMapper;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;

public final class CategoryQuery implements Callable<Object> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public CategoryQuery(CategoryDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        CategoryDaoImpl categoryDaoImpl = this.dao;
        Cursor cursor = RoomUtils.query(categoryDaoImpl.database, this.roomQuery);
        try {
            int idColumn = DifficultyMapper.getColumnIndex(cursor, "id");
            int titleColumn = DifficultyMapper.getColumnIndex(cursor, "title");
            int imageColumn = DifficultyMapper.getColumnIndex(cursor, "image");
            int orderColumn = DifficultyMapper.getColumnIndex(cursor, "order");
            // No matching id means no row, so callers observing a single category see null rather
            // than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int id = cursor.getInt(idColumn);
            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
            String image = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
            // Only the order column needs a null check before getInt, since getInt on a NULL
            // column would not yield null.
            return cursor.isNull(orderColumn) ? new CategoryDTO(id, title, image, null) : new CategoryDTO(id, title, image, Integer.valueOf(cursor.getInt(orderColumn)));
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.roomQuery.release();
    }
}
