/*
 * Stores ActivityDTO objects in the Room table activity and reads them back. Every write goes
 * through one insert adapter, whose bind step turns a DTO into fifteen SQLite parameters, storing
 * nested objects as JSON text and enums as their names. Reads return Flows that run a query
 * callable such as ActivityListQuery or ActivityByIdFetcher again each time Room reports a change
 * to the activity table. Each suspending method hands its work and a Continuation to
 * CoroutinesRoom, so callers must be Kotlin coroutines. One JsonConverters instance is fetched
 * from the database on first use and shared by the adapter and the query callables through
 * getConverters.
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

import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.ActivityAgeDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty;
import nu.veldezo.move.core.data.model.dto.ActivityGender;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO;

@SuppressWarnings("unchecked")
public final class ActivityDaoImpl implements ActivityRepository {
    /**
     * Used for transactions and queries, and to look up the JsonConverters type converter; the
     * query callables also reach it directly through this field.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor. Because it uses INSERT OR REPLACE, saving an activity whose
     * id already exists overwrites that row instead of failing.
     */
    public final EntityInsertionAdapter __insertAdapterOfActivityDTO;

    /**
     * Stays null until the first getConverters call, which is the only code that reads or writes
     * it, always under the DAO's monitor.
     */
    public JsonConverters __converters;

    /**
     * One compiled DELETE statement that is reused; each acquire must be paired with a release so
     * the shared statement is handed back.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public ActivityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfActivityDTO = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholders must match the bind indexes below one for
                // one: fifteen columns and fifteen question marks, bound at indexes 1 to 15.
                return "INSERT OR REPLACE INTO `activity` (`id`,`categories`,`description`,`image`,`location`,`name`,`notes`,`is_accessible`,`difficulty`,`gender`,`age_range`,`organization`,`sport`,`upcoming_session`,`price_in_cents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                final ActivityDTO entity = (ActivityDTO) value;
                // The id is a primitive, so it is always bound and is never NULL.
                statement.bindLong(1, entity.getId());
                // The category list is turned into text by the type converter; a null result is
                // stored as SQL NULL in column 2.
                final String _tmp = getConverters(ActivityDaoImpl.this).fromCategoryList(entity.getCategories());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                final JsonConverters _locationConverters = getConverters(ActivityDaoImpl.this);
                // Location, age range, organisation and upcoming session are written as JSON
                // through the converter's moshi adapter. A null field is not serialized at all and
                // is bound as NULL.
                final String _tmp_1 = entity.getLocation() != null
                        ? _locationConverters.moshi.adapter(LocationDTO.class).toJson(entity.getLocation())
                        : null;
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getNotes());
                }
                // SQLite has no boolean type, so accessibility is stored as 1 or 0;
                // ActivityListQuery reads any non-zero value back as true.
                final int _tmp_2 = entity.isAccessible() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                if (entity.getDifficulty() == null) {
                    statement.bindNull(9);
                } else {
                    // Enums are stored by name. For example, ActivityDifficulty.Intermediate
                    // becomes the text Intermediate, and difficultyFromString maps it back on
                    // read.
                    final String _tmp_3 = difficultyToString(entity.getDifficulty());
                    statement.bindString(9, _tmp_3);
                }
                if (entity.getGender() == null) {
                    statement.bindNull(10);
                } else {
                    final String _tmp_4 = genderToString(entity.getGender());
                    statement.bindString(10, _tmp_4);
                }
                final JsonConverters _ageConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_5 = entity.getAgeRange() != null
                        ? _ageConverters.moshi.adapter(ActivityAgeDTO.class).toJson(entity.getAgeRange())
                        : null;
                if (_tmp_5 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_5);
                }
                final JsonConverters _organisationConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_6 = entity.getOrganization() != null
                        ? _organisationConverters.moshi.adapter(OrganisationDTO.class).toJson(entity.getOrganization())
                        : null;
                if (_tmp_6 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_6);
                }
                final String _tmp_7 = getConverters(ActivityDaoImpl.this).fromSports(entity.getSport());
                if (_tmp_7 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_7);
                }
                final JsonConverters _sessionConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_8 = entity.getUpcomingSession() != null
                        ? _sessionConverters.moshi.adapter(UpcomingSessionDTO.class).toJson(entity.getUpcomingSession())
                        : null;
                if (_tmp_8 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_8);
                }
                // Price is nullable, so a missing price stays NULL rather than becoming 0.
                if (entity.getPriceInCents() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getPriceInCents());
                }
            }
        };
        this.__preparedStmtOfClear = new ActivityDeleteAllStatement(__db);
    }

    @Override
    public Object saveActivity(final ActivityDTO activity, final Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable in its transaction context. The explicit
        // begin and end below also wrap the insert, so a failure rolls it back.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfActivityDTO.insert(activity);
                    // If this line is not reached, endTransaction in the finally block rolls the
                    // insert back. An exception from insert skips it, so a failed save leaves the
                    // table unchanged.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction begins and released only after
                // it ends, so it is handed back even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow observeActivities() {
        // The query takes no arguments. The flow runs it again after each change Room sees to the
        // tables listed next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity", 0);
        // These tables decide when the flow refreshes. A query that reads other tables must list
        // them here, or its flow will not refresh when they change.
        final String[] _tables = new String[] {"activity"};
        // false means the reads run outside a transaction. From here on ActivityListQuery holds
        // _statement and releases it.
        return CoroutinesRoom.createFlow(__db, false, _tables, new ActivityListQuery(this, _statement));
    }

    @Override
    public Flow observeActivity(final int activityId) {
        // The query has one placeholder, so it is acquired with capacity 1. The bound id stays
        // fixed for the life of the flow: observeActivity(7) re-reads the row with id 7 each time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity WHERE id=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        final String[] _tables = new String[] {"activity"};
        return CoroutinesRoom.createFlow(__db, false, _tables, new ActivityByIdFetcher(this, _statement));
    }

    /**
     * Reverses difficultyToString. Null returns null, and any text other than the four stored
     * names throws IllegalArgumentException; that includes a change of case such as beginner. The
     * exception comes out of the reading callable. The dao parameter is not read.
     */
    public static ActivityDifficulty difficultyFromString(ActivityDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            switch(value) {
                case "Beginner": {
                    return ActivityDifficulty.Beginner;
                }
                case "Intermediate": {
                    return ActivityDifficulty.Intermediate;
                }
                case "Advanced": {
                    return ActivityDifficulty.Advanced;
                }
                case "All": {
                    return ActivityDifficulty.All;
                }
                default: {
                    throw new IllegalArgumentException("Can\'t convert value to enum, unknown value: " + value);
                }
            }
        }
    }

    /**
     * Works like difficultyFromString, but the stored names are upper case: MALE, FEMALE and ALL.
     * Any other text throws.
     */
    public static ActivityGender genderFromString(ActivityDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            switch(value) {
                case "MALE": {
                    return ActivityGender.MALE;
                }
                case "FEMALE": {
                    return ActivityGender.FEMALE;
                }
                case "ALL": {
                    return ActivityGender.ALL;
                }
                default: {
                    throw new IllegalArgumentException("Can\'t convert value to enum, unknown value: " + value);
                }
            }
        }
    }

    /**
     * Called only after bind has checked for null, because a switch on a null enum throws
     * NullPointerException before the default branch is reached.
     */
    private String difficultyToString(ActivityDifficulty _value) {
        switch(_value) {
            case Beginner: {
                return "Beginner";
            }
            case Intermediate: {
                return "Intermediate";
            }
            case Advanced: {
                return "Advanced";
            }
            case All: {
                return "All";
            }
            // Reached only if ActivityDifficulty gains a constant that is not listed here. Adding
            // one needs a case here and a matching case in difficultyFromString.
            default: {
                throw new IllegalArgumentException("Can\'t convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Called only with a non-null gender. The names returned must match the cases in
     * genderFromString exactly.
     */
    private String genderToString(ActivityGender _value) {
        switch(_value) {
            case MALE: {
                return "MALE";
            }
            case FEMALE: {
                return "FEMALE";
            }
            case ALL: {
                return "ALL";
            }
            default: {
                throw new IllegalArgumentException("Can\'t convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Static so that the anonymous adapter and ActivityListQuery share one converter fetched on
     * first use. Locking on the dao means two threads calling it for the first time at once get
     * the same instance instead of racing on the field.
     */
    public static JsonConverters getConverters(ActivityDaoImpl dao) {
        JsonConverters converters;
        synchronized(dao) {
            if (dao.__converters == null) {
                dao.__converters = dao.__db.getTypeConverter(JsonConverters.class);
            }
            converters = dao.__converters;
        }
        return converters;
    }
}
