/*
 * Saves, clears and watches notification rows in a Room database. saveNotifications writes a whole
 * list through the INSERT OR REPLACE adapter in one transaction. clearNotifications runs the
 * shared DELETE statement inside a transaction. observeNotifications hands a query sorted by
 * sent_at descending to NotificationQuery, giving a flow tied to the notification table. sent_at
 * is stored as the text that JsonConverters.fromZonedDateTime produces, reached through a lazily
 * cached __jsonConverters field that NotificationQuery also locks on and fills.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.NotificationDTO;

public final class NotificationDaoImpl implements NotificationRepository {
    /**
     * Filled on first use under a lock on this DAO. NotificationQuery reads and fills the same
     * field under the same lock, so writing and reading share one converter object.
     */
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    /**
     * Compiled DELETE statement shared across clearNotifications calls rather than rebuilt on each
     * one.
     */
    public final NotificationDeleteAdapter __deleteAdapterOfNotificationDTO;
    public final EntityInsertionAdapter<NotificationDTO> __insertAdapterOfNotificationDTO;

    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfNotificationDTO = new EntityInsertionAdapter<NotificationDTO>(roomDatabase) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`message`,`sent_at`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, NotificationDTO entity) {
                // id is a primitive and is always bound; title and message bind NULL when absent.
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessage());
                }
                NotificationDaoImpl dao = NotificationDaoImpl.this;
                JsonConverters jsonConverters;
                synchronized (dao) {
                    if (dao.__jsonConverters == null) {
                        dao.__jsonConverters = (JsonConverters) dao.__db.getTypeConverter(JsonConverters.class);
                    }
                    jsonConverters = dao.__jsonConverters;
                }
                // A null result from fromZonedDateTime leaves sent_at NULL.
                String sentAt = jsonConverters.fromZonedDateTime(entity.getSentAt());
                if (sentAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sentAt);
                }
            }
        };
        this.__deleteAdapterOfNotificationDTO = new NotificationDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object clearNotifications(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NotificationDaoImpl notificationDaoImpl;
                // The statement is acquired before the transaction and handed back in finally
                // after endTransaction, so the next clearNotifications call can reuse the same
                // compiled DELETE.
                SharedSQLiteStatement deleteAdapter = NotificationDaoImpl.this.__deleteAdapterOfNotificationDTO;
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                notificationDaoImpl = NotificationDaoImpl.this;
                notificationDaoImpl.__db.beginTransaction();
                try {
                    // Removes every notification row; on an empty table it changes nothing and the
                    // transaction still commits.
                    statement.executeUpdateDelete();
                    notificationDaoImpl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    notificationDaoImpl.__db.endTransaction();
                    deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeNotifications() {
        // No arguments are bound. SQLite sorts the stored sent_at values before any parsing, and
        // under DESC the NULL values come last.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY sent_at DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"notification"}, new NotificationQuery(this, query));
    }

    @Override
    public final Object saveNotifications(final List<NotificationDTO> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = NotificationDaoImpl.this.__db;
                db.beginTransaction();
                try {
                    // Each list element is bound and executed with one compiled statement. An
                    // empty list inserts nothing. An exception on any element skips
                    // setTransactionSuccessful, so none of the list is kept.
                    NotificationDaoImpl.this.__insertAdapterOfNotificationDTO.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
