package app.dao;

import androidx.room.RoomDatabase;

import java.util.List;

import app.cache.ActivityScreenCacheEntity;
import converters.JsonConverters;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;
import oc.Unit;
import rc.Continuation;

/**
 * DAO for the activity_screen_cache table. Reads only ever target the row with id 1.
 */
public final class ActivityScreenCacheDao extends CategorySynchronizer {
    public JsonConverters converters;
    public final RoomDatabase database;
    public final o1.h_2 insertionAdapter;

    public ActivityScreenCacheDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE overwrites any existing row with the same id. An entity saved under an
        // id other than 1 is never seen by observeCategories.
        this.insertionAdapter = new o1.h_2(roomDatabase) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `activity_screen_cache` (`id`,`recommendedActivities`,`categories`) VALUES (?,?,?)";
            }

            @Override
            public void e(s1.f statement, Object item) {
                ActivityScreenCacheEntity activityScreenCacheEntity = (ActivityScreenCacheEntity) item;
                statement.O(1, activityScreenCacheEntity.id);
                ActivityScreenCacheDao cacheDao = ActivityScreenCacheDao.this;
                JsonConverters jsonConverters = ActivityScreenCacheDao.getConverters(cacheDao);
                // The recommended list is encoded as JSON with a List<ListedActivityDTO> type.
                // ActivityScreenCacheFetcher decodes it with the same type.
                gb.b_2.b_3 listType = eb.q_2.d(List.class, ListedActivityDTO.class);
                List<ListedActivityDTO> recommendedActivities = activityScreenCacheEntity.recommendedActivities;
                String recommendedJson;
                if (recommendedActivities != null) {
                    recommendedJson = jsonConverters.moshi.b(listType).e(recommendedActivities);
                } else {
                    recommendedJson = null;
                }
                // A null list binds SQL NULL to column 2 rather than JSON text.
                if (recommendedJson == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, recommendedJson);
                }
                String categoriesJson = ActivityScreenCacheDao.getConverters(cacheDao).fromCategoryList(activityScreenCacheEntity.categories);
                // A null categories encoding binds SQL NULL to column 3.
                if (categoriesJson == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, categoriesJson);
                }
            }
        };
    }

    /**
     * Fetches the JsonConverters instance once through database.j and caches it. Locking on the
     * DAO stops concurrent first calls from each fetching and overwriting the field.
     */
    public static JsonConverters getConverters(ActivityScreenCacheDao activityScreenCacheDao) {
        JsonConverters jsonConverters;
        synchronized (activityScreenCacheDao) {
            if (activityScreenCacheDao.converters == null) {
                activityScreenCacheDao.converters = (JsonConverters) activityScreenCacheDao.database.j(JsonConverters.class);
            }
            jsonConverters = activityScreenCacheDao.converters;
        }
        return jsonConverters;
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeCategories() {
        // Binds no arguments; the id is fixed at 1 in the SQL.
        o1.t_2 query = o1.t_2.j(0, "SELECT * FROM activity_screen_cache WHERE id = 1");
        String[] tables = {"activity_screen_cache"};
        ActivityScreenCacheFetcher fetcher = new ActivityScreenCacheFetcher(this, query);
        return n8.a_2.p(this.database, tables, fetcher);
    }

    @Override
    public Object saveCategories(ActivityScreenCacheEntity activityScreenCacheEntity, tc.c_2 continuation) {
        ActivityScreenCacheInserter inserter = new ActivityScreenCacheInserter(this, activityScreenCacheEntity);
        return n8.a_2.y(this.database, inserter, continuation);
    }

    @Override
    public Object syncCategories(List<CategoryDTO> list, Continuation<? super Unit> continuation) {
        // A new replacer is built per call, so it captures that call's list.
        return o1.r_2.a(this.database, new ActivityCategoriesReplacer(this, list), continuation);
    }

    @Override
    public Object syncListedActivities(List<ListedActivityDTO> list, Continuation<? super Unit> continuation) {
        return o1.r_2.a(this.database, new ListedActivitiesReplacer(this, list), continuation);
    }
}
