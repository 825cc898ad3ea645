/*
 * Maps the first row of a query on PersonalCalendarDaoImpl's database to an ActivityEntity, or
 * returns null when there are no rows. Date columns are read as text and parsed with the DAO's
 * toZonedDateTime, and the sports column is decoded with toSportList. The query is released only
 * in finalize, so call can run it repeatedly; UpcomingSessionFetcherWithRelease instead releases
 * it at the end of its one call.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.ActivityEntity;
import nu.veldezo.move.core.data.model.dto.SportDTO;

public final class UpcomingSessionFetcher implements Callable<ActivityEntity> {
    public final PersonalCalendarDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UpcomingSessionFetcher(PersonalCalendarDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only when the fetcher is garbage collected.
        this.query.release();
    }

    @Override
    public ActivityEntity call() {
        PersonalCalendarDaoImpl calendarDao = this.dao;
        Cursor cursor = DBUtil.query(calendarDao.__db, this.query, false, null);
        try {
            // Indices are resolved before moveToFirst, so a missing column throws even when the
            // result is empty.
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
                // Both ids are read with getInt and no isNull check.
                int activityId = cursor.getInt(activityIdColumn);
                String activityName;
                if (cursor.isNull(activityNameColumn)) {
                    activityName = null;
                } else {
                    activityName = cursor.getString(activityNameColumn);
                }
                String endDateText;
                if (cursor.isNull(endDateColumn)) {
                    endDateText = null;
                } else {
                    endDateText = cursor.getString(endDateColumn);
                }
                // Null text is passed through to the converter as well; how a null or unparsable
                // date is handled is up to toZonedDateTime.
                ZonedDateTime endDate = calendarDao.getConverters().toZonedDateTime(endDateText);
                String organizationName;
                if (cursor.isNull(organizationNameColumn)) {
                    organizationName = null;
                } else {
                    organizationName = cursor.getString(organizationNameColumn);
                }
                String startDateText;
                if (cursor.isNull(startDateColumn)) {
                    startDateText = null;
                } else {
                    startDateText = cursor.getString(startDateColumn);
                }
                ZonedDateTime startDate = calendarDao.getConverters().toZonedDateTime(startDateText);
                String image;
                if (cursor.isNull(imageColumn)) {
                    image = null;
                } else {
                    image = cursor.getString(imageColumn);
                }
                // Stored as an integer; any nonzero value, such as 1, means subscribed.
                boolean subscribed = cursor.getInt(subscribedColumn) != 0;
                // Read with getInt and no isNull check.
                int availableSpots = cursor.getInt(availableSpotsColumn);
                String sportsJson;
                if (cursor.isNull(sportsColumn)) {
                    sportsJson = null;
                } else {
                    sportsJson = cursor.getString(sportsColumn);
                }
                // A NULL sports column reaches toSportList as Java null.
                List<SportDTO> sports = calendarDao.getConverters().toSportList(sportsJson);
                // Argument order differs from column order: available_spots comes third, end date
                // precedes start date, and subscribed is last. Swapping two same-typed arguments
                // would still compile, so keep this order in step with ActivityEntity.
                activityEntity = new ActivityEntity(id, activityId, availableSpots, activityName, organizationName, image, endDate, startDate, sports, subscribed);
            }
            return activityEntity;
        } finally {
            // Closing in finally frees the cursor even when a converter throws.
            cursor.close();
        }
    }
}
