/*
 * Reads personal_calendar rows from a bound query into a list of ActivityEntity. It is the
 * callable behind the Flow in PersonalCalendarDaoImpl.observeActivitiesForDay, so it runs again
 * after each change to the table. Column indexes are found by name, each row is read with NULL
 * checks, and the date and sports text is turned back into objects through the DAO's synchronized
 * getConverters. The query it holds is reused on every run and released only when this object is
 * finalized.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.cache.ActivityEntity;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.SportDTO;

@SuppressWarnings("unchecked")
public final class PersonalCalendarListQuery implements Callable {
    public final RoomSQLiteQuery query;

    public final PersonalCalendarDaoImpl dao;

    public PersonalCalendarListQuery(PersonalCalendarDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List call() {
        // Opens the live cursor with no cancellation signal; the finally block closes it even if a
        // converter throws.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int activityIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id");
            int activityNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_name");
            int endDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            int organizationNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name");
            int startDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int imageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int subscribedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed");
            int availableSpotsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "available_spots");
            int sportsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sports");
            // The list is sized from the row count; if no rows match, the result is an empty list.
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _item_id;
                _item_id = cursor.getInt(idColumnIndex);
                final int _item_activityId;
                _item_activityId = cursor.getInt(activityIdColumnIndex);
                final String _item_activityName;
                if (cursor.isNull(activityNameColumnIndex)) {
                    _item_activityName = null;
                } else {
                    _item_activityName = cursor.getString(activityNameColumnIndex);
                }
                final ZonedDateTime _item_endDate;
                final String _tmp;
                if (cursor.isNull(endDateColumnIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(endDateColumnIndex);
                }
                // A NULL column is passed on as null, so toZonedDateTime decides what it becomes.
                _item_endDate = dao.getConverters().toZonedDateTime(_tmp);
                final String _item_organizationName;
                if (cursor.isNull(organizationNameColumnIndex)) {
                    _item_organizationName = null;
                } else {
                    _item_organizationName = cursor.getString(organizationNameColumnIndex);
                }
                final ZonedDateTime _item_startDate;
                final String _tmp_1;
                if (cursor.isNull(startDateColumnIndex)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(startDateColumnIndex);
                }
                _item_startDate = dao.getConverters().toZonedDateTime(_tmp_1);
                final String _item_image;
                if (cursor.isNull(imageColumnIndex)) {
                    _item_image = null;
                } else {
                    _item_image = cursor.getString(imageColumnIndex);
                }
                final boolean _item_subscribed;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(subscribedColumnIndex);
                // Any non-zero subscribed value reads as true, matching the 1 or 0 written by the
                // insert adapter.
                _item_subscribed = _tmp_2 != 0;
                final int _item_availableSpots;
                _item_availableSpots = cursor.getInt(availableSpotsColumnIndex);
                final List<SportDTO> _item_sports;
                final String _tmp_3;
                if (cursor.isNull(sportsColumnIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(sportsColumnIndex);
                }
                _item_sports = dao.getConverters().toSportList(_tmp_3);
                // The constructor's argument order differs from the column order: availableSpots
                // comes third and subscribed comes last. A new field must be placed by the
                // constructor's order, not the table's.
                final ActivityEntity _item = new ActivityEntity(_item_id,_item_activityId,_item_availableSpots,_item_activityName,_item_organizationName,_item_image,_item_endDate,_item_startDate,_item_sports,_item_subscribed);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the shared query to Room, but only when this object is garbage collected.
        query.release();
    }
}
