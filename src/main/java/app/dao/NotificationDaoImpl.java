package app.dao;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.NotificationDTO;

/**
 * Stores NotificationDTO rows. sent_at is kept as text produced by the converters.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    public final NotificationDeleteAdapter __deleteAdapterOfNotificationDTO;
    public final o1.h_2<NotificationDTO> __insertAdapterOfNotificationDTO;

    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfNotificationDTO = new o1.h_2<NotificationDTO>(roomDatabase) {
            @Override
            public final String c() {
                // A notification with an existing id is replaced. The indices bound below follow
                // this column order.
                return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`message`,`sent_at`) VALUES (?,?,?,?)";
            }

            @Override
            public final void e(s1.f statement, NotificationDTO entity) {
                statement.O(1, entity.id);
                if (entity.title == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, entity.title);
                }
                if (entity.message == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, entity.message);
                }
                NotificationDaoImpl dao = NotificationDaoImpl.this;
                JsonConverters jsonConverters;
                // Uses the same monitor and lazy lookup as NotificationQuery, so writes and reads
                // share one converter instance.
                synchronized (dao) {
                    if (dao.__jsonConverters == null) {
                        dao.__jsonConverters = (JsonConverters) dao.__db.j(JsonConverters.class);
                    }
                    jsonConverters = dao.__jsonConverters;
                }
                // A null result from formatDateTime leaves sent_at NULL.
                String sentAt = jsonConverters.formatDateTime(entity.sentAt);
                if (sentAt == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, sentAt);
                }
            }
        };
        this.__deleteAdapterOfNotificationDTO = new NotificationDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object clearNotifications(rc.d_2<? super oc.k_2> continuation) {
        return n8.a_2.y(this.__db, new Callable<oc.k_2>() {
            @Override
            public oc.k_2 call() {
                NotificationDaoImpl notificationDaoImpl;
                o1.v_2 deleteAdapter = NotificationDaoImpl.this.__deleteAdapterOfNotificationDTO;
                // The statement is taken before the try. It is handed back to d() in the finally,
                // after l(), even when the delete throws.
                s1.f statement = deleteAdapter.a();
                notificationDaoImpl = NotificationDaoImpl.this;
                notificationDaoImpl.__db.c();
                try {
                    statement.u();
                    notificationDaoImpl.__db.p();
                    return oc.k_2.a;
                } finally {
                    notificationDaoImpl.__db.l();
                    deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.c0_2 observeNotifications() {
        // The ordering compares the stored sent_at text, so it follows that text's sort order.
        // NULL values come last under DESC in SQLite.
        final o1.t_2 query = o1.t_2.j(0, "SELECT * FROM notification ORDER BY sent_at DESC");
        return n8.a_2.p(this.__db, new String[]{"notification"}, new NotificationQuery(this, query));
    }

    @Override
    public final Object saveNotifications(final List<NotificationDTO> list, rc.d_2<? super oc.k_2> continuation) {
        return n8.a_2.y(this.__db, new Callable<oc.k_2>() {
            @Override
            public oc.k_2 call() {
                RoomDatabase db = NotificationDaoImpl.this.__db;
                db.c();
                try {
                    // The whole list goes through one c()/l() bracket. p() runs only if g(list)
                    // finishes without throwing, and an empty list still passes through the
                    // bracket.
                    NotificationDaoImpl.this.__insertAdapterOfNotificationDTO.g(list);
                    db.p();
                    return oc.k_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }
}
