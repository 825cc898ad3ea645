/*
 * Stores ActivityEntity objects in the Room table personal_calendar and serves as the
 * TrackingRepository. Every write passes true to CoroutinesRoom.execute: the single insert, the
 * list insert, delete by id and the sync callable. Reads either return Flows that query again
 * after changes to personal_calendar, or run once with a cancellation signal. ZonedDateTime values
 * are stored as converter-made text, and query arguments are bound through the same conversion, so
 * start_date > ? compares those strings. One JsonConverters instance is fetched on first use and
 * shared with the helper callables through getConverters.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.cache.ActivityEntity;
import converters.JsonConverters;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.Callable;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings("unchecked")
public final class PersonalCalendarDaoImpl implements TrackingRepository {
    /**
     * Shared with the helper callables, which open transactions and cursors on it directly.
     */
    public final RoomDatabase __db;

    /**
     * Used by both saveTrackingPayload and PersonalCalendarInsertListTask. INSERT OR REPLACE makes
     * a row with an existing id overwrite the old one.
     */
    public final EntityInsertionAdapter __insertAdapterOfActivityEntity;

    /**
     * Compiled once and shared; deleteActivity acquires and releases it on each call.
     */
    public final PersonalCalendarDeleteOneStatement __deleteOneStatement;

    public final PersonalCalendarDeleteAllStatement __deleteAllStatement;

    public JsonConverters __converters;

    public PersonalCalendarDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfActivityEntity = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `personal_calendar` (`id`,`activity_id`,`activity_name`,`end_date`,`organization_name`,`start_date`,`image`,`subscribed`,`available_spots`,`sports`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                final ActivityEntity entity = (ActivityEntity) value;
                // The slots are filled as follows: id from getActivityId, activity_id from
                // getOrganizationId, image from getLogoUrl, subscribed from isPublic and
                // available_spots from getStatus. Both id slots take primitives and are always
                // bound.
                statement.bindLong(1, entity.getActivityId());
                statement.bindLong(2, entity.getOrganizationId());
                if (entity.getActivity_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getActivity_name());
                }
                // Dates are stored in the converter's string form; a null result is stored as SQL
                // NULL.
                final String _tmp = getConverters().fromZonedDateTime(entity.getEnd_date());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getOrganization_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOrganization_name());
                }
                final String _tmp_1 = getConverters().fromZonedDateTime(entity.getStart_date());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (entity.getLogoUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLogoUrl());
                }
                // The boolean is stored as 1 or 0, and PersonalCalendarListQuery reads any
                // non-zero value as true.
                final int _tmp_2 = entity.isPublic() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                statement.bindLong(9, entity.getStatus());
                final String _tmp_3 = getConverters().fromSports(entity.getSports());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
            }
        };
        this.__deleteOneStatement = new PersonalCalendarDeleteOneStatement(__db);
        this.__deleteAllStatement = new PersonalCalendarDeleteAllStatement(__db);
    }

    @Override
    public Object uploadActivities(final List entries, final Continuation $completion) {
        // The list insert runs in its own callable, which wraps all entries in one transaction, so
        // a failure partway through inserts none of them.
        return CoroutinesRoom.execute(__db, true, new PersonalCalendarInsertListTask(this, entries), $completion);
    }

    @Override
    public Flow observeActivitiesForDay(final ZonedDateTime dateTime) {
        // Two placeholders: the converted date and a row limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM personal_calendar WHERE end_date < ? LIMIT ?", 2);
        int _argIndex = 1;
        // The date is bound in the converter's string form, so the < comparison is between strings
        // and follows date order only if that form sorts in time order.
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The limit is fixed at 5, so the flow emits at most five matching rows. The query has no
        // ORDER BY, so their order is not fixed.
        _statement.bindLong(_argIndex, 5);
        final String[] _tables = new String[] {"personal_calendar"};
        return CoroutinesRoom.createFlow(__db, false, _tables, new PersonalCalendarListQuery(this, _statement));
    }

    @Override
    public Object updateActivity(final ZonedDateTime dateTime, Continuation $completion) {
        // Selects at most one row: the one with the smallest start_date string after the given
        // time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM personal_calendar WHERE start_date > ? ORDER BY start_date ASC LIMIT 1", 1);
        int _argIndex = 1;
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Passed to Room so that cancelling the calling coroutine can cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final UpcomingSessionFetcherWithRelease _callable = new UpcomingSessionFetcherWithRelease(this, _statement);
        // false means a plain read outside a transaction. The single result comes back through the
        // continuation rather than a Flow.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object deleteActivity(final int activityId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Unit call() {
                // The id is bound before the transaction begins, and the release in the finally
                // block hands the shared statement back even if the delete throws.
                SupportSQLiteStatement _stmt = __deleteOneStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, activityId);
                __db.beginTransaction();
                try {
                    // Deleting an id that is not in the table changes no rows and is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteOneStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow observeActivitiesForWeek(final ZonedDateTime dateTime) {
        // Same query as updateActivity, wrapped in a Flow so the earliest upcoming row is read
        // again after each change to personal_calendar.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM personal_calendar WHERE start_date > ? ORDER BY start_date ASC LIMIT 1", 1);
        int _argIndex = 1;
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final String[] _tables = new String[] {"personal_calendar"};
        return CoroutinesRoom.createFlow(__db, false, _tables, new UpcomingSessionFetcher(this, _statement));
    }

    @Override
    public Object syncTracking(final Continuation $completion) {
        // The UpcomingSessionClearer callable runs through the same CoroutinesRoom.execute path as the other
        // writes.
        return CoroutinesRoom.execute(__db, true, new UpcomingSessionClearer(this), $completion);
    }

    @Override
    public Object saveTrackingPayload(final ActivityEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfActivityEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Synchronized on the DAO, so the converter is fetched only once even if the insert adapter
     * and a query callable ask for it at the same time. After that every caller gets the same
     * instance.
     */
    public final synchronized JsonConverters getConverters() {
        if (__converters == null) {
            __converters = __db.getTypeConverter(JsonConverters.class);
        }
        return __converters;
    }
}
