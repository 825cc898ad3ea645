package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.cache.ActivityEntity;
import app.converters.JsonConverters;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kd.s1_2;
import kd.v0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stores ActivityEntity rows in personal_calendar. Dates and sports are written as converter text.
 */
@SuppressWarnings("unchecked")
public final class PersonalCalendarDaoImpl implements TrackingRepository {
    public final RoomDatabase __db;

    public final o1.h_2 __insertAdapterOfActivityEntity;

    public final PersonalCalendarDeleteOneStatement __deleteOneStatement;

    public final PersonalCalendarDeleteAllStatement __deleteAllStatement;

    public JsonConverters __converters;

    public PersonalCalendarDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Bind indices 1 to 10 follow the column list of the INSERT.
        this.__insertAdapterOfActivityEntity = new o1.h_2(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `personal_calendar` (`id`,`activity_id`,`activity_name`,`end_date`,`organization_name`,`start_date`,`image`,`subscribed`,`available_spots`,`sports`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(s1.f statement, Object value) {
                final ActivityEntity entity = (ActivityEntity) value;
                statement.O(1, entity.activityId);
                statement.O(2, entity.organizationId);
                if (entity.activityName == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, entity.activityName);
                }
                // Dates are stored as converter text. The range queries below compare that text,
                // not instants, so they follow time order only if the converter's format sorts
                // that way.
                final String _tmp = getConverters().fromZonedDateTime(entity.endDate);
                if (_tmp == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, _tmp);
                }
                if (entity.organizationName == null) {
                    statement.j0(5);
                } else {
                    statement.s(5, entity.organizationName);
                }
                final String _tmp_1 = getConverters().fromZonedDateTime(entity.startDate);
                if (_tmp_1 == null) {
                    statement.j0(6);
                } else {
                    statement.s(6, _tmp_1);
                }
                if (entity.logoUrl == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, entity.logoUrl);
                }
                final int _tmp_2 = entity.isPublic ? 1 : 0;
                statement.O(8, _tmp_2);
                statement.O(9, entity.status);
                final String _tmp_3 = getConverters().fromSports(entity.sports);
                if (_tmp_3 == null) {
                    statement.j0(10);
                } else {
                    statement.s(10, _tmp_3);
                }
            }
        };
        this.__deleteOneStatement = new PersonalCalendarDeleteOneStatement(__db);
        this.__deleteAllStatement = new PersonalCalendarDeleteAllStatement(__db);
    }

    @Override
    public Object uploadActivities(final ArrayList entries, final rc.d_2 $completion) {
        return n8.a_2.y(__db, new PersonalCalendarInsertListTask(this, entries), $completion);
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeActivitiesForDay(final ZonedDateTime dateTime) {
        // Two arguments: the converted date at index 1, then the fixed limit 5 at index 2. A null
        // date binds NULL, and end_date < NULL matches no rows.
        final o1.t_2 _statement = o1.t_2.j(2, "SELECT * FROM personal_calendar WHERE end_date < ? LIMIT ?");
        int _argIndex = 1;
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.j0(_argIndex);
        } else {
            _statement.s(_argIndex, _tmp);
        }
        _argIndex = 2;
        _statement.O(_argIndex, 5);
        final String[] _tables = new String[] {"personal_calendar"};
        return n8.a_2.p(__db, _tables, new PersonalCalendarListQuery(this, _statement));
    }

    @Override
    public Object updateActivity(final ZonedDateTime dateTime, ActivityQuery $completion) {
        // Returns at most one entry: the earliest whose start_date is after the given time.
        final o1.t_2 _statement = o1.t_2.j(1, "SELECT * FROM personal_calendar WHERE start_date > ? ORDER BY start_date ASC LIMIT 1");
        int _argIndex = 1;
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.j0(_argIndex);
        } else {
            _statement.s(_argIndex, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final UpcomingEntryLookup _callable = new UpcomingEntryLookup(this, _statement);
        Object _result;
        if (__db.n() && __db.k()) {
            // Already inside a transaction on this database: query directly.
            _result = _callable.call();
        } else {
            // Otherwise run on the transaction or query dispatcher as a cancellable coroutine.
            rc.f _context = $completion.r;
            ad.k_2.c(_context);
            o1.w_2 _transactionElement = _context.c(o1.w_2.s);
            rc.e_2 _dispatcher;
            if (_transactionElement == null || (_dispatcher = _transactionElement.q) == null) {
                _dispatcher = z4.b_2.z(__db);
            }
            kd.j_2<Object> _continuation = new kd.j_2<>(1, androidx.lifecycle.r_2.N($completion));
            _continuation.r();
            s1_2 _job = z4.b_2.I(v0_2.q, _dispatcher, null, new o1.e_2((Callable) _callable, _continuation, null), 2);
            _continuation.v(new o1.d_2(_cancellationSignal, _job));
            _result = _continuation.q();
            CoroutineSingletons _suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return _result;
    }

    @Override
    public Object deleteActivity(final int activityId, final rc.d_2<? super oc.k_2> $completion) {
        return n8.a_2.y(__db, new Callable() {
            @Override
            public oc.k_2 call() {
                // The statement is acquired and bound before c(). d(_stmt) runs last in finally,
                // after l(), on both success and failure.
                s1.f _stmt = __deleteOneStatement.a();
                int _argIndex = 1;
                _stmt.O(_argIndex, activityId);
                __db.c();
                try {
                    _stmt.u();
                    __db.p();
                    return oc.k_2.a;
                } finally {
                    __db.l();
                    __deleteOneStatement.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeActivitiesForWeek(final ZonedDateTime dateTime) {
        // Same SQL as updateActivity, observed instead of read once; it yields at most one row.
        final o1.t_2 _statement = o1.t_2.j(1, "SELECT * FROM personal_calendar WHERE start_date > ? ORDER BY start_date ASC LIMIT 1");
        int _argIndex = 1;
        final String _tmp = getConverters().fromZonedDateTime(dateTime);
        if (_tmp == null) {
            _statement.j0(_argIndex);
        } else {
            _statement.s(_argIndex, _tmp);
        }
        final String[] _tables = new String[] {"personal_calendar"};
        return n8.a_2.p(__db, _tables, new UpcomingEntryQuery(this, _statement));
    }

    @Override
    public Object syncTracking(final CalendarSyncContinuation $completion) {
        // The UpcomingSessionClearer callable runs through the same n8.a_2.y path as the other
        // writes.
        return n8.a_2.y(__db, new UpcomingSessionClearer(this), $completion);
    }

    @Override
    public Object saveTrackingPayload(final ActivityEntity entity, final rc.d_2<? super oc.k_2> $completion) {
        return n8.a_2.y(__db, new Callable() {
            @Override
            public oc.k_2 call() {
                __db.c();
                try {
                    __insertAdapterOfActivityEntity.f(entity);
                    __db.p();
                    return oc.k_2.a;
                } finally {
                    __db.l();
                }
            }
        }, $completion);
    }

    /**
     * Same lazy caching as ActivityDaoImpl.getConverters. A synchronized instance method locks
     * this, which is the same monitor.
     */
    public final synchronized JsonConverters getConverters() {
        if (__converters == null) {
            __converters = __db.j(JsonConverters.class);
        }
        return __converters;
    }
}
