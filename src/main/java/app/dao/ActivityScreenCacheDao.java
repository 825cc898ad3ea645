/*
 * Room-backed store for the activity screen cache, whose rows hold recommended activities and
 * categories as JSON text. Writes go through an insert-or-replace adapter that serializes both
 * lists with a lazily fetched JsonConverters. Reads come from a flow that re-runs
 * ActivityScreenCacheFetcher for the row with id 1 whenever the table is invalidated. The two sync
 * overrides open a Room transaction and, through the replacer function objects, call back into
 * replaceCategories and replaceListedActivities. Those methods run the CategorySynchronizer
 * implementations, so the inherited steps execute inside that transaction.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.squareup.moshi.Types;
import java.lang.reflect.Type;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import java.util.List;

import app.cache.ActivityScreenCacheEntity;
import converters.JsonConverters;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActivityScreenCacheDao extends CategorySynchronizer {
    /**
     * Null until the first getConverters call fills it; read and written only under the DAO's
     * lock.
     */
    public JsonConverters converters;
    public final RoomDatabase database;
    /**
     * Built once per DAO; because the SQL is INSERT OR REPLACE, saving an entity whose id already
     * exists overwrites that row instead of failing.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public ActivityScreenCacheDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `activity_screen_cache` (`id`,`recommendedActivities`,`categories`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ActivityScreenCacheEntity activityScreenCacheEntity = (ActivityScreenCacheEntity) item;
                statement.bindLong(1, activityScreenCacheEntity.getId());
                ActivityScreenCacheDao cacheDao = ActivityScreenCacheDao.this;
                JsonConverters jsonConverters = ActivityScreenCacheDao.getConverters(cacheDao);
                // Moshi needs the parameterized type List<ListedActivityDTO> to choose an element
                // adapter; the raw List.class would lose the element type when reading back.
                Type listType = Types.newParameterizedType(List.class, ListedActivityDTO.class);
                List<ListedActivityDTO> recommendedActivities = activityScreenCacheEntity.getRecommendedActivities();
                String recommendedJson;
                // A null list skips Moshi entirely and is bound as SQL NULL in column 2.
                if (recommendedActivities != null) {
                    recommendedJson = jsonConverters.moshi.adapter(listType).toJson(recommendedActivities);
                } else {
                    recommendedJson = null;
                }
                if (recommendedJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, recommendedJson);
                }
                // Categories go through the converter's own fromCategoryList; whatever that
                // returns, a null result is bound as SQL NULL in column 3.
                String categoriesJson = ActivityScreenCacheDao.getConverters(cacheDao).fromCategoryList(activityScreenCacheEntity.getCategories());
                if (categoriesJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categoriesJson);
                }
            }
        };
    }

    /**
     * Looks up JsonConverters from the database's registered type converters on first use and
     * caches it in the field. Synchronizing on the DAO keeps two threads from both seeing null and
     * racing on the assignment. The method is static and takes the DAO so the anonymous adapter
     * and ActivityScreenCacheFetcher can share one instance.
     */
    public static JsonConverters getConverters(ActivityScreenCacheDao activityScreenCacheDao) {
        JsonConverters jsonConverters;
        synchronized (activityScreenCacheDao) {
            if (activityScreenCacheDao.converters == null) {
                activityScreenCacheDao.converters = (JsonConverters) activityScreenCacheDao.database.getTypeConverter(JsonConverters.class);
            }
            jsonConverters = activityScreenCacheDao.converters;
        }
        return jsonConverters;
    }

    @Override
    public Flow observeCategories() {
        // Always selects id 1 with zero bound arguments, so only the row stored under id 1 is ever
        // observed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_screen_cache WHERE id = 1", 0);
        String[] tables = {"activity_screen_cache"};
        ActivityScreenCacheFetcher fetcher = new ActivityScreenCacheFetcher(this, query);
        // The false argument means the query does not run in a transaction; the flow re-queries
        // whenever activity_screen_cache is invalidated.
        return CoroutinesRoom.createFlow(this.database, false, tables, fetcher);
    }

    @Override
    public Object saveCategories(ActivityScreenCacheEntity activityScreenCacheEntity, Continuation<? super Unit> continuation) {
        ActivityScreenCacheInserter inserter = new ActivityScreenCacheInserter(this, activityScreenCacheEntity);
        // Marked as a transactional write; ActivityScreenCacheInserter also opens its own
        // transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, inserter, continuation);
    }

    @Override
    public Object syncCategories(List<CategoryDTO> list, Continuation<? super Unit> continuation) {
        // Overrides the inherited sync so the superclass logic, reached through replaceCategories,
        // commits or rolls back as one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new ActivityCategoriesReplacer(this, list), continuation);
    }

    @Override
    public Object syncListedActivities(List<ListedActivityDTO> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new ListedActivitiesReplacer(this, list), continuation);
    }

    /** The inherited merge, run by the replacers inside the transaction. */
    public Object replaceCategories(List<CategoryDTO> list, Continuation<? super Unit> continuation) {
        // Must call super: calling this.syncCategories would build another
        // ActivityCategoriesReplacer that calls back here, recursing without end.
        return super.syncCategories(list, continuation);
    }

    /**
     * Counterpart of replaceCategories for listed activities, reached from
     * ListedActivitiesReplacer inside the transaction opened by syncListedActivities; it calls
     * super for the same recursion reason.
     */
    public Object replaceListedActivities(List<ListedActivityDTO> list, Continuation<? super Unit> continuation) {
        return super.syncListedActivities(list, continuation);
    }
}
