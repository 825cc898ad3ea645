package app.dao;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import app.cache.ActivityScreenCacheEntity;
import converters.JsonConverters;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;

/**
 * Maps the activity_screen_cache row to an entity. Returns null when the query yields no rows.
 */
public final class ActivityScreenCacheFetcher implements Callable<ActivityScreenCacheEntity> {
    public final ActivityScreenCacheDao dao;
    public final o1.t_2 query;

    public ActivityScreenCacheFetcher(ActivityScreenCacheDao dao, o1.t_2 query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query's m() runs only at finalization, so every call() reuses the same query object.
     */
    @Override
    public final void finalize() {
        this.query.m();
    }

    @Override
    public ActivityScreenCacheEntity call() {
        ActivityScreenCacheDao cacheDao = this.dao;
        Cursor cursor = n8.a_2.N(cacheDao.database, this.query);
        try {
            int idColumn = f2.a_2.u(cursor, "id");
            int recommendedColumn = f2.a_2.u(cursor, "recommendedActivities");
            int categoriesColumn = f2.a_2.u(cursor, "categories");
            ActivityScreenCacheEntity activityScreenCacheEntity = null;
            // Only the first row is read.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String recommendedJson;
                if (cursor.isNull(recommendedColumn)) {
                    recommendedJson = null;
                } else {
                    recommendedJson = cursor.getString(recommendedColumn);
                }
                JsonConverters jsonConverters = ActivityScreenCacheDao.getConverters(cacheDao);
                gb.b_2.b_3 listType = eb.q_2.d(List.class, ListedActivityDTO.class);
                // Decoded with the same List<ListedActivityDTO> type used on insert. A NULL column
                // gives a null list, not an empty one.
                List list = recommendedJson != null ? (List) jsonConverters.moshi.b(listType).b(recommendedJson) : null;
                String categoriesJson = cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn);
                // A NULL categories column reaches toCategoryList as null.
                List<CategoryDTO> categories = ActivityScreenCacheDao.getConverters(cacheDao).toCategoryList(categoriesJson);
                activityScreenCacheEntity = new ActivityScreenCacheEntity(id, list, categories);
            }
            return activityScreenCacheEntity;
        } finally {
            // The cursor is closed even when JSON decoding throws.
            cursor.close();
        }
    }
}
