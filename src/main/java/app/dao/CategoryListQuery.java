/*
 * Runs the category list query against the DAO's database and turns each cursor row into a
 * CategoryDTO, returned in cursor order. The cursor is closed on every path. The pooled query is
 * released only when this callable is finalized, so the same callable can run the query more than
 * once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.RoomUtils;
import app.mapping.DifficultyMapper;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;

public final class CategoryListQuery implements Callable<Object> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public CategoryListQuery(CategoryDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = RoomUtils.query(this.dao.database, this.roomQuery);
        try {
            int idColumn = DifficultyMapper.getColumnIndex(cursor, "id");
            int titleColumn = DifficultyMapper.getColumnIndex(cursor, "title");
            int imageColumn = DifficultyMapper.getColumnIndex(cursor, "image");
            int orderColumn = DifficultyMapper.getColumnIndex(cursor, "order");
            // Sized from the row count; an empty table gives an empty list, never null.
            ArrayList<CategoryDTO> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String image = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
                // A NULL order stays null instead of becoming 0, e.g. row (3, 'Yoga', NULL, NULL)
                // becomes CategoryDTO(3, 'Yoga', null, null).
                Integer order = cursor.isNull(orderColumn) ? null : Integer.valueOf(cursor.getInt(orderColumn));
                categories.add(new CategoryDTO(id, title, image, order));
            }
            return categories;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.roomQuery.release();
    }
}
