/*
 * Applies the same row-to-ActivityEntity mapping as UpcomingSessionFetcher but releases the query
 * in finally at the end of call. Each instance therefore serves a single call, and the query must
 * not be reused after it returns. The first row becomes the result, with dates parsed by
 * toZonedDateTime and sports decoded by toSportList; an empty result gives null.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.ActivityEntity;
import nu.veldezo.move.core.data.model.dto.SportDTO;

public final class UpcomingSessionFetcherWithRelease implements Callable<ActivityEntity> {
    public final PersonalCalendarDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UpcomingSessionFetcherWithRelease(PersonalCalendarDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ActivityEntity call() {
        PersonalCalendarDaoImpl calendarDao = this.dao;
        RoomDatabase roomDatabase = calendarDao.__db;
        RoomSQLiteQuery statement = this.query;
        // There is no finalize here; the release at the end of call is the only place the query is
        // returned.
        Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
        try {
            // A missing column throws here before the row is read, and the cursor is still closed
            // and the query released by the finally block.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int activityIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id");
            int activityNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activity_name");
            int endDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            int organizationNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name");
            int startDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int subscribedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed");
            int availableSpotsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "available_spots");
            int sportsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sports");
            ActivityEntity activityEntity = null;
            // Only the first row is mapped; an empty result leaves activityEntity null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int activityId = cursor.getInt(activityIdColumn);
                String activityName = cursor.isNull(activityNameColumn) ? null : cursor.getString(activityNameColumn);
                String endDateText;
                if (cursor.isNull(endDateColumn)) {
                    endDateText = null;
                } else {
                    endDateText = cursor.getString(endDateColumn);
                }
                ZonedDateTime endDate = calendarDao.getConverters().toZonedDateTime(endDateText);
                String organizationName = cursor.isNull(organizationNameColumn) ? null : cursor.getString(organizationNameColumn);
                String startDateText;
                if (cursor.isNull(startDateColumn)) {
                    startDateText = null;
                } else {
                    startDateText = cursor.getString(startDateColumn);
                }
                ZonedDateTime startDate = calendarDao.getConverters().toZonedDateTime(startDateText);
                String image = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
                // Any nonzero integer means subscribed.
                boolean subscribed = cursor.getInt(subscribedColumn) != 0;
                int availableSpots = cursor.getInt(availableSpotsColumn);
                String sportsJson;
                if (cursor.isNull(sportsColumn)) {
                    sportsJson = null;
                } else {
                    sportsJson = cursor.getString(sportsColumn);
                }
                List<SportDTO> sports = calendarDao.getConverters().toSportList(sportsJson);
                // Same argument order as in UpcomingSessionFetcher: available_spots third, end
                // date before start date, subscribed last.
                activityEntity = new ActivityEntity(id, activityId, availableSpots, activityName, organizationName, image, endDate, startDate, sports, subscribed);
            }
            return activityEntity;
        } finally {
            cursor.close();
            // Release follows close, and both sit in finally, so the query returns to Room's pool
            // even when mapping throws.
            statement.release();
        }
    }
}
