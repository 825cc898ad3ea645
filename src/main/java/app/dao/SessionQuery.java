/*
 * Maps the first row of a by-id session query to a SessionDTO, or null when the cursor is empty.
 * Dates and location are decoded through the JsonConverters returned by
 * SessionDaoImpl.getConverters, and the teacher column through that object's Moshi adapter. The
 * remaining fields are copied from their columns. The cursor is closed on every path, and the
 * pooled query is released only at finalization.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.concurrent.Callable;

import converters.JsonConverters;
import app.database.RoomUtils;
import app.mapping.DifficultyMapper;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.SessionDTO;
import nu.veldezo.move.core.data.model.dto.TeacherDTO;

public final class SessionQuery implements Callable<Object> {
    public final SessionDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public SessionQuery(SessionDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() throws IOException {
        SessionDaoImpl sessionDaoImpl = this.dao;
        Cursor cursor = RoomUtils.query(sessionDaoImpl.database, this.roomQuery);
        try {
            // Column indices are looked up once by name before any row is read.
            int idColumn = DifficultyMapper.getColumnIndex(cursor, "id");
            int activityIdColumn = DifficultyMapper.getColumnIndex(cursor, "activity_id");
            int descriptionColumn = DifficultyMapper.getColumnIndex(cursor, "description");
            int endDateColumn = DifficultyMapper.getColumnIndex(cursor, "end_date");
            int locationColumn = DifficultyMapper.getColumnIndex(cursor, "location");
            int priceInCentsColumn = DifficultyMapper.getColumnIndex(cursor, "price_in_cents");
            int startDateColumn = DifficultyMapper.getColumnIndex(cursor, "start_date");
            int subscribedColumn = DifficultyMapper.getColumnIndex(cursor, "subscribed");
            int availableSpotsColumn = DifficultyMapper.getColumnIndex(cursor, "available_spots");
            int teacherColumn = DifficultyMapper.getColumnIndex(cursor, "teacher");
            int externalUrlColumn = DifficultyMapper.getColumnIndex(cursor, "external_url");
            SessionDTO sessionDTO = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int activityId = cursor.getInt(activityIdColumn);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String endDateText = cursor.isNull(endDateColumn) ? null : cursor.getString(endDateColumn);
                // The text written by fromZonedDateTime in SessionDaoImpl is turned back into a
                // ZonedDateTime here, and a NULL column hands null to the converter.
                ZonedDateTime endDate = SessionDaoImpl.getConverters(sessionDaoImpl).toZonedDateTime(endDateText);
                String locationJson = cursor.isNull(locationColumn) ? null : cursor.getString(locationColumn);
                LocationDTO location = SessionDaoImpl.getConverters(sessionDaoImpl).toLocation(locationJson);
                Integer priceInCents = cursor.isNull(priceInCentsColumn) ? null : Integer.valueOf(cursor.getInt(priceInCentsColumn));
                String startDateText = cursor.isNull(startDateColumn) ? null : cursor.getString(startDateColumn);
                ZonedDateTime startDate = SessionDaoImpl.getConverters(sessionDaoImpl).toZonedDateTime(startDateText);
                // Written as 1 or 0 by the insert adapter; any nonzero number reads as true.
                boolean subscribed = cursor.getInt(subscribedColumn) != 0;
                // price_in_cents and available_spots keep NULL as null instead of collapsing to 0,
                // so an unknown price differs from a free session.
                Integer availableSpots = cursor.isNull(availableSpotsColumn) ? null : Integer.valueOf(cursor.getInt(availableSpotsColumn));
                String teacherJson = cursor.isNull(teacherColumn) ? null : cursor.getString(teacherColumn);
                JsonConverters converters = SessionDaoImpl.getConverters(sessionDaoImpl);
                // A NULL teacher column skips Moshi and leaves teacher null.
                TeacherDTO teacher = teacherJson != null
                        ? converters.moshi.adapter(TeacherDTO.class).fromJson(teacherJson)
                        : null;
                String externalUrl = cursor.isNull(externalUrlColumn) ? null : cursor.getString(externalUrlColumn);
                // Arguments follow the SessionDTO constructor order, which matches the insert
                // column order in SessionDaoImpl.
                sessionDTO = new SessionDTO(id, activityId, description, endDate, location, priceInCents, startDate, subscribed, availableSpots, teacher, externalUrl);
            }
            return sessionDTO;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.roomQuery.release();
    }
}
