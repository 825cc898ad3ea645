/*
 * Stores and reads the saved filter. saveFilter writes a FilterEntity through an insert-or-replace
 * adapter inside a transaction, serializing its SaveableFilter to JSON with the Moshi instance
 * held by JsonConverters. getFilter wraps a one-row query in a FilterQuery for
 * RoomUtils.createFlow. The JsonConverters field starts empty and is filled from the database on
 * first bind, under this object's monitor.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.cache.FilterEntity;
import converters.JsonConverters;
import app.database.RoomUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.move.core.data.model.dto.SaveableFilter;

public final class FilterDaoImpl implements FilterDao {
    /**
     * Lazily set from database.getTypeConverter on first use; in this class it is only touched
     * inside synchronized (filterImpl).
     */
    public JsonConverters jsonConverters;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FilterEntity> insertAdapter;

    @Override
    public final Object saveFilter(final FilterEntity filterEntity, Continuation<? super Unit> continuation) {
        return RoomUtils.performInTransaction(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() {
                FilterDaoImpl filterImpl = FilterDaoImpl.this;
                RoomDatabase roomDatabase = filterImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // Runs inside the transaction opened above, so the insert is rolled back if
                    // binding or serialization throws.
                    filterImpl.insertAdapter.insert(filterEntity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    public FilterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<FilterEntity>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `filters` (`filterKey`,`filter`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, FilterEntity filterEntity) {
                statement.bindLong(1, filterEntity.getFilterKey());
                FilterDaoImpl filterImpl = FilterDaoImpl.this;
                JsonConverters converters;
                // The lookup and assignment happen under the DAO's lock, so concurrent binds fetch
                // and publish the converters once and see the same instance.
                synchronized (filterImpl) {
                    if (filterImpl.jsonConverters == null) {
                        filterImpl.jsonConverters = filterImpl.database.getTypeConverter(JsonConverters.class);
                    }
                    converters = filterImpl.jsonConverters;
                }
                SaveableFilter saveableFilter = filterEntity.getFilter();
                // A null filter skips Moshi and binds SQL NULL; otherwise the filter is stored as
                // its JSON text in the filter column.
                String serializedFilter = saveableFilter == null
                        ? null
                        : converters.moshi.adapter(SaveableFilter.class).toJson(saveableFilter);
                if (serializedFilter == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serializedFilter);
                }
            }
        };
    }

    @Override
    public final Flow getFilter() {
        // LIMIT 1 means only the first row the database returns is read, even if several filter
        // keys are stored.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM filters LIMIT 1", 0);
        return RoomUtils.createFlow(
                this.database,
                new String[] { "filters" },
                new FilterQuery(this, statement));
    }
}
