/*
 * Holds the reusable statement that removes every row from the category table, borrowed and
 * released by CategoryDaoImpl.clearCategories.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CategoryDeleteAllAdapter extends SharedSQLiteStatement {
    public CategoryDeleteAllAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM category";
    }
}
