/*
 * Room data access for the category table. clearCategories and saveCategories each hand a callable
 * to RoomUtils.performInTransaction, and that callable opens and ends its own transaction around
 * the write. observeAllCategories and observeCategory build pooled RoomSQLiteQuery objects and
 * wrap them in CategoryListQuery or CategoryQuery callables for RoomUtils.createFlow. The two
 * adapter fields are built once from the same database and reused on every call. The query
 * callables read the database back through this object's database field.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import app.database.RoomUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;

public final class CategoryDaoImpl implements CategoryDao {

    public final RoomDatabase database;

    public final CategoryInsertAdapter insertAdapter;

    public final CategoryDeleteAllAdapter deleteAllAdapter;

    /**
     * Both adapters are built from the same RoomDatabase that is stored, so their statements run
     * against it.
     */
    public CategoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CategoryInsertAdapter(roomDatabase);
        this.deleteAllAdapter = new CategoryDeleteAllAdapter(roomDatabase);
    }

    @Override
    public final Object clearCategories(Continuation<? super Unit> continuation) {
        return RoomUtils.performInTransaction(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() {
                CategoryDaoImpl categoryDaoImpl = CategoryDaoImpl.this;
                CategoryDeleteAllAdapter categoryDeleteAllAdapter = categoryDaoImpl.deleteAllAdapter;
                // The shared DELETE statement is borrowed here and must be handed back with
                // release in the finally block, whether or not the delete succeeds.
                SupportSQLiteStatement statement = categoryDeleteAllAdapter.acquire();
                RoomDatabase roomDatabase = categoryDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached; if
                    // executeUpdateDelete throws, the delete is rolled back.
                    roomDatabase.endTransaction();
                    categoryDeleteAllAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveCategories(final List<CategoryDTO> list, Continuation<? super Unit> continuation) {
        return RoomUtils.performInTransaction(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() {
                CategoryDaoImpl categoryDaoImpl = CategoryDaoImpl.this;
                CategoryInsertAdapter categoryInsertAdapter = categoryDaoImpl.insertAdapter;
                RoomDatabase roomDatabase = categoryDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // All rows are inserted inside one transaction, so a failure partway through
                    // rolls back the whole list rather than leaving some categories saved; an
                    // empty list inserts nothing.
                    categoryInsertAdapter.insert((List) list);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeAllCategories() {
        // Rows come back sorted by the order column, which is backquoted because ORDER is an SQL
        // keyword.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY `order`", 0);
        String[] tables = {"category"};
        return RoomUtils.createFlow(this.database, tables, new CategoryListQuery(this, roomQuery));
    }

    @Override
    public final Flow observeCategory(int categoryId) {
        // One bind argument is reserved and filled with categoryId; if no row has that id,
        // CategoryQuery yields null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id=?", 1);
        roomQuery.bindLong(1, categoryId);
        return RoomUtils.createFlow(this.database, new String[]{"category"}, new CategoryQuery(this, roomQuery));
    }
}
