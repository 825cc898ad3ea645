/*
 * Binds a CategoryDTO to an insert-or-replace statement, so a category whose row conflicts on a
 * unique key overwrites the stored row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import nu.veldezo.move.core.data.model.dto.CategoryDTO;

public final class CategoryInsertAdapter extends EntityInsertionAdapter<CategoryDTO> {

    public CategoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `category` (`id`,`title`,`image`,`order`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryDTO category) {
        // Placeholders are 1-based and follow the column order in createQuery: id, title, image,
        // order. Nullable fields bind SQL NULL, so a category with no image binds NULL at index 3.
        statement.bindLong(1, (long) category.getId());
        String title = category.getTitle();
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        String image = category.getImage();
        if (image == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, image);
        }
        Integer order = category.getOrder();
        if (order == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long) order.intValue());
        }
    }
}
