/*
 * Reads every row of the notification query into a list of NotificationDTO objects for the flow
 * built by NotificationDaoImpl.observeNotifications. Rows keep the order that the SQL produced,
 * and the sent_at text is parsed back through the DAO's shared converters.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import converters.JsonConverters;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.NotificationDTO;

public final class NotificationQuery implements Callable<List<NotificationDTO>> {

    public final NotificationDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public NotificationQuery(NotificationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<NotificationDTO> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "sent_at");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndex);
                String title = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String message = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String sentAtText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                JsonConverters converters;
                // Locking on the DAO matches the lookup done when binding, so reads and writes
                // share one converter. After the first row the field is already set.
                synchronized (dao) {
                    if (dao.__jsonConverters == null) {
                        dao.__jsonConverters = (JsonConverters) dao.__db.getTypeConverter(JsonConverters.class);
                    }
                    converters = dao.__jsonConverters;
                }
                // toZonedDateTime receives null for a NULL sent_at column.
                ZonedDateTime sentAt = converters.toZonedDateTime(sentAtText);
                // Rows are appended in cursor order, which keeps the sent_at descending sort from
                // the query.
                arrayList.add(new NotificationDTO(id, title, message, sentAt));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // Releases the query once this callable is no longer referenced.
    @Override
    public final void finalize() {
        statement.release();
    }
}
