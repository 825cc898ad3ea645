package app.dao;

import androidx.room.RoomDatabase;

import app.converters.JsonConverters;

import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.ActivityAgeDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty;
import nu.veldezo.move.core.data.model.dto.ActivityGender;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO;

/**
 * Stores ActivityDTO rows in the activity table. Nested objects, lists and dates are kept as text
 * through JsonConverters, and enums are kept by constant name.
 */
@SuppressWarnings("unchecked")
public final class ActivityDaoImpl implements ActivityRepository {
    public final RoomDatabase __db;

    public final o1.h_2 __insertAdapterOfActivityDTO;

    public JsonConverters __converters;

    public ActivityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each bind index must equal the column's position in the INSERT list, 1 to 15.
        // ActivityListQuery reads by column name, so a shifted index silently stores a value in
        // the wrong column.
        this.__insertAdapterOfActivityDTO = new o1.h_2(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE means saving an activity whose id already exists replaces that
                // row, so saving twice leaves one row.
                return "INSERT OR REPLACE INTO `activity` (`id`,`categories`,`description`,`image`,`location`,`name`,`notes`,`is_accessible`,`difficulty`,`gender`,`age_range`,`organization`,`sport`,`upcoming_session`,`price_in_cents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(s1.f statement, Object value) {
                final ActivityDTO entity = (ActivityDTO) value;
                // id is bound with no null path.
                statement.O(1, entity.id);
                final String _tmp = getConverters(ActivityDaoImpl.this).fromCategories(entity.categories);
                // A null converter result is bound as SQL NULL rather than as a string.
                if (_tmp == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, _tmp);
                }
                if (entity.description == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, entity.description);
                }
                if (entity.image == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, entity.image);
                }
                final JsonConverters _locationConverters = getConverters(ActivityDaoImpl.this);
                // Location, age range, organisation and upcoming session are serialized with the
                // JSON adapter for their own class. A null field skips serialization and stores
                // NULL.
                final String _tmp_1 = entity.location != null
                        ? _locationConverters.json.a(LocationDTO.class).e(entity.location)
                        : null;
                if (_tmp_1 == null) {
                    statement.j0(5);
                } else {
                    statement.s(5, _tmp_1);
                }
                if (entity.name == null) {
                    statement.j0(6);
                } else {
                    statement.s(6, entity.name);
                }
                if (entity.notes == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, entity.notes);
                }
                // Stored as 1 or 0; the reader treats any nonzero value as true.
                final int _tmp_2 = entity.isAccessible ? 1 : 0;
                statement.O(8, _tmp_2);
                if (entity.difficulty == null) {
                    statement.j0(9);
                } else {
                    // Enums are stored by exact constant name, which must stay in step with
                    // difficultyFromString and genderFromString. Renaming a constant makes rows
                    // that are already stored fail to read.
                    final String _tmp_3 = difficultyToString(entity.difficulty);
                    statement.s(9, _tmp_3);
                }
                if (entity.gender == null) {
                    statement.j0(10);
                } else {
                    final String _tmp_4 = genderToString(entity.gender);
                    statement.s(10, _tmp_4);
                }
                final JsonConverters _ageConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_5 = entity.ageRange != null
                        ? _ageConverters.json.a(ActivityAgeDTO.class).e(entity.ageRange)
                        : null;
                if (_tmp_5 == null) {
                    statement.j0(11);
                } else {
                    statement.s(11, _tmp_5);
                }
                final JsonConverters _organisationConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_6 = entity.organization != null
                        ? _organisationConverters.json.a(OrganisationDTO.class).e(entity.organization)
                        : null;
                if (_tmp_6 == null) {
                    statement.j0(12);
                } else {
                    statement.s(12, _tmp_6);
                }
                final String _tmp_7 = getConverters(ActivityDaoImpl.this).fromSports(entity.sport);
                if (_tmp_7 == null) {
                    statement.j0(13);
                } else {
                    statement.s(13, _tmp_7);
                }
                final JsonConverters _sessionConverters = getConverters(ActivityDaoImpl.this);
                final String _tmp_8 = entity.upcomingSession != null
                        ? _sessionConverters.json.a(UpcomingSessionDTO.class).e(entity.upcomingSession)
                        : null;
                if (_tmp_8 == null) {
                    statement.j0(14);
                } else {
                    statement.s(14, _tmp_8);
                }
                // priceInCents is a nullable Integer; null is stored as NULL, not as 0.
                if (entity.priceInCents == null) {
                    statement.j0(15);
                } else {
                    statement.O(15, entity.priceInCents);
                }
            }
        };
        new ActivityDeleteAllStatement(__db);
    }

    @Override
    public Object saveActivity(final ActivityDTO activity, final rc.d_2<? super oc.k_2> $completion) {
        return n8.a_2.y(__db, new Callable() {
            @Override
            public oc.k_2 call() {
                __db.c();
                try {
                    // The insert runs between c() and p(). l() sits in finally, so it runs even
                    // when the insert throws and p() is skipped.
                    __insertAdapterOfActivityDTO.f(activity);
                    __db.p();
                    return oc.k_2.a;
                } finally {
                    __db.l();
                }
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeActivities() {
        // No arguments. _tables must name every table the SQL reads, here only activity.
        final o1.t_2 _statement = o1.t_2.j(0, "SELECT * FROM activity");
        final String[] _tables = new String[] {"activity"};
        return n8.a_2.p(__db, _tables, new ActivityListQuery(this, _statement));
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeActivity(final int activityId) {
        // One argument: activityId, bound as an int at index 1.
        final o1.t_2 _statement = o1.t_2.j(1, "SELECT * FROM activity WHERE id=?");
        int _argIndex = 1;
        _statement.O(_argIndex, activityId);
        final String[] _tables = new String[] {"activity"};
        return n8.a_2.p(__db, _tables, new ActivityByIdFetcher(this, _statement));
    }

    /**
     * Null passes through as null. Any other text must match one of the four names exactly, case
     * included, or IllegalArgumentException is thrown; "beginner" fails.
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
     * Gender names are upper case, unlike the difficulty names, so "Male" throws.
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
     * There is no null check. Switching on a null enum throws NullPointerException, so callers
     * test for null first, as the insert adapter does.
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
            default: {
                throw new IllegalArgumentException("Can\'t convert enum to string, unknown enum value: " + _value);
            }
        }
    }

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
     * The converter is looked up once and cached. Locking on dao makes concurrent first calls
     * share one instance, and it is the same monitor that PersonalCalendarDaoImpl's synchronized
     * getConverters uses on its own instance.
     */
    public static JsonConverters getConverters(ActivityDaoImpl dao) {
        JsonConverters converters;
        synchronized(dao) {
            if (dao.__converters == null) {
                dao.__converters = dao.__db.j(JsonConverters.class);
            }
            converters = dao.__converters;
        }
        return converters;
    }
}
