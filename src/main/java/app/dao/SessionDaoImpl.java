/*
 * Room access for the session table. saveSession writes one SessionDTO through an
 * insert-or-replace adapter, deleteSession removes a row by id through a shared DELETE statement,
 * and observeSession wraps a by-id query in a SessionQuery callable for RoomUtils.createFlow.
 * Dates and the nested location and teacher objects are stored as text produced by JsonConverters,
 * which getConverters fetches from the database once and caches on this object. Both writes open
 * their own transaction inside the callable given to RoomUtils.performInTransaction and end it in
 * finally, so a failure rolls the write back.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import converters.JsonConverters;
import app.database.RoomUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.SessionDTO;
import nu.veldezo.move.core.data.model.dto.TeacherDTO;

public final class SessionDaoImpl implements SessionDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<SessionDTO> insertAdapter;

    /**
     * Null until the first getConverters call; the insert adapter and SessionQuery reach it only
     * through getConverters, which guards it with this object's monitor.
     */
    public JsonConverters converters;

    public final SharedSQLiteStatement deleteStatement;

    public SessionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<SessionDTO>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, SessionDTO session) {
                // Indices 1 to 11 follow the column list in createQuery, and each nullable value
                // binds SQL NULL when absent. Changing the column list means renumbering every
                // bind here.
                statement.bindLong(1, session.getId());
                statement.bindLong(2, session.getActivityId());
                String description = session.getDescription();
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                // Dates pass through the converters' fromZonedDateTime, and a null result from it
                // binds NULL at index 4.
                String endDate = SessionDaoImpl.getConverters(SessionDaoImpl.this).fromZonedDateTime(session.getEndDate());
                if (endDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, endDate);
                }
                JsonConverters converters = SessionDaoImpl.getConverters(SessionDaoImpl.this);
                LocationDTO locationDTO = session.getLocation();
                // Location and teacher are written as Moshi JSON directly, while SessionQuery
                // reads location back through toLocation, so the two must agree on format.
                String locationJson = locationDTO == null ? null : converters.moshi.adapter(LocationDTO.class).toJson(locationDTO);
                if (locationJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, locationJson);
                }
                Integer priceInCents = session.getPriceInCents();
                if (priceInCents == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, priceInCents.intValue());
                }
                String startDate = SessionDaoImpl.getConverters(SessionDaoImpl.this).fromZonedDateTime(session.getStartDate());
                if (startDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, startDate);
                }
                // subscribed is stored as 1 or 0; SessionQuery reads any nonzero value as true.
                statement.bindLong(8, session.getSubscribed() ? 1L : 0L);
                Integer availableSpots = session.getAvailableSpots();
                if (availableSpots == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, availableSpots.intValue());
                }
                JsonConverters teacherConverters = SessionDaoImpl.getConverters(SessionDaoImpl.this);
                TeacherDTO teacherDTO = session.getTeacher();
                String teacherJson = teacherDTO == null ? null : teacherConverters.moshi.adapter(TeacherDTO.class).toJson(teacherDTO);
                if (teacherJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, teacherJson);
                }
                String externalUrl = session.getExternalUrl();
                if (externalUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, externalUrl);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `session` (`id`,`activity_id`,`description`,`end_date`,`location`,`price_in_cents`,`start_date`,`subscribed`,`available_spots`,`teacher`,`external_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM session WHERE id = ?";
            }
        };
    }

    /**
     * Lazy accessor shared by the insert adapter and SessionQuery. The first call fetches
     * JsonConverters from database.getTypeConverter, and later calls return the cached instance.
     * Locking on sessionDao makes the check and assignment atomic, so concurrent binds and reads
     * never fetch twice and all see the stored reference.
     */
    public static JsonConverters getConverters(SessionDaoImpl sessionDao) {
        JsonConverters jsonConverters;
        synchronized (sessionDao) {
            if (sessionDao.converters == null) {
                sessionDao.converters = sessionDao.database.getTypeConverter(JsonConverters.class);
            }
            jsonConverters = sessionDao.converters;
        }
        return jsonConverters;
    }

    @Override
    public final Flow<SessionDTO> observeSession(int sessionId) {
        // The id is bound as placeholder 1 on the pooled query; SessionQuery releases it when
        // finalized.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE id=?", 1);
        roomQuery.bindLong(1, (long) sessionId);
        return RoomUtils.createFlow(this.database, new String[]{"session"}, new SessionQuery(this, roomQuery));
    }

    @Override
    public final Object saveSession(final SessionDTO sessionDTO, Continuation<? super Unit> continuation) {
        return RoomUtils.performInTransaction(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SessionDaoImpl sessionDaoImpl = SessionDaoImpl.this;
                EntityInsertionAdapter<SessionDTO> entityInsertionAdapter = sessionDaoImpl.insertAdapter;
                RoomDatabase roomDatabase = sessionDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // A session whose row conflicts on a uniqueness constraint replaces the stored
                    // one, so saving an updated session overwrites it.
                    entityInsertionAdapter.insert(sessionDTO);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the stored session with this id, in a single transaction.
     */
    @Override
    public final Object deleteSession(final int sessionId, Continuation<? super Unit> continuation) {
        return RoomUtils.performInTransaction(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The statement is borrowed from the shared pool and bound before the transaction
                // begins, and release in finally returns it even when the delete throws. Deleting
                // an id with no row changes nothing and still commits.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, sessionId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
