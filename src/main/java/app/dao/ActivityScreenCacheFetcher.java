/*
 * Maps the first row of an activity_screen_cache query to an ActivityScreenCacheEntity, or returns
 * null when there are no rows. The recommended-activities JSON is decoded with a Moshi list
 * adapter, and the categories JSON with the converters' category decoder. Both decoders come from
 * ActivityScreenCacheDao.getConverters. The query is released only at finalization, so call can
 * run the same query again.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.squareup.moshi.Types;
import java.lang.reflect.Type;

import android.database.Cursor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.ActivityScreenCacheEntity;
import converters.JsonConverters;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;

public final class ActivityScreenCacheFetcher implements Callable<ActivityScreenCacheEntity> {
    public final ActivityScreenCacheDao dao;
    public final RoomSQLiteQuery query;

    public ActivityScreenCacheFetcher(ActivityScreenCacheDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Until the fetcher is garbage collected, the query is not returned to Room's pool.
        this.query.release();
    }

    @Override
    public ActivityScreenCacheEntity call() throws IOException {
        ActivityScreenCacheDao cacheDao = this.dao;
        Cursor cursor = DBUtil.query(cacheDao.database, this.query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // These names must match the columns written by the DAO's insert statement; a missing
            // column throws before any row is read.
            int recommendedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedActivities");
            int categoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            ActivityScreenCacheEntity activityScreenCacheEntity = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String recommendedJson;
                if (cursor.isNull(recommendedColumn)) {
                    recommendedJson = null;
                } else {
                    recommendedJson = cursor.getString(recommendedColumn);
                }
                JsonConverters jsonConverters = ActivityScreenCacheDao.getConverters(cacheDao);
                // Mirrors the parameterized type used when writing, so the stored JSON decodes
                // back into a List<ListedActivityDTO>.
                Type listType = Types.newParameterizedType(List.class, ListedActivityDTO.class);
                // A NULL column gives a null list without invoking Moshi. Malformed JSON throws
                // IOException out of call, and the raw List cast is unchecked.
                List list = recommendedJson != null ? (List) jsonConverters.moshi.adapter(listType).fromJson(recommendedJson) : null;
                String categoriesJson = cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn);
                List<CategoryDTO> categories = ActivityScreenCacheDao.getConverters(cacheDao).toCategoryList(categoriesJson);
                activityScreenCacheEntity = new ActivityScreenCacheEntity(id, list, categories);
            }
            return activityScreenCacheEntity;
        } finally {
            // Closing in finally frees the cursor even when decoding throws.
            cursor.close();
        }
    }
}
