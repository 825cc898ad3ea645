/*
 * Room DAO for the profile table. saveProfile writes a ProfileDTO with insert-or-replace,
 * observeProfile exposes the first profile row as a flow through ProfileQuery, and refreshProfile
 * deletes every row through ProfileClearer and the shared ProfileClearStatement. Binding mixes
 * plain strings, Moshi JSON for date of birth and preferences, and key strings for gender and
 * country. Both converter objects are fetched from the database on first use and cached under the
 * DAO's lock.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import converters.JsonConverters;
import country.Country;
import nu.veldezo.move.core.data.model.dto.PreferencesDTO;
import nu.veldezo.move.core.data.model.dto.ProfileDTO;
import nu.veldezo.shared.data.model.Gender;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import converter.MoshiTypeConverter;

public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Null until getConverters first fills it.
     */
    public JsonConverters converters;
    /**
     * Null until getUserConverters first fills it.
     */
    public MoshiTypeConverter userConverters;
    public final RoomDatabase database;
    /**
     * Built once per DAO; INSERT OR REPLACE makes a save with an existing id overwrite that row.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * A single compiled DELETE shared by every ProfileClearer created from this DAO.
     */
    public final ProfileClearStatement deleteStatement;

    public ProfileDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`gender`,`avatar_url`,`email`,`country`,`newsletter`,`preferences`,`postal_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ProfileDTO profileDTO = (ProfileDTO) item;
                statement.bindLong(1, profileDTO.getId());
                String firstName = profileDTO.getFirstName();
                if (firstName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, firstName);
                }
                String lastName = profileDTO.getLastName();
                if (lastName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, lastName);
                }
                ProfileDaoImpl profileDao = ProfileDaoImpl.this;
                JsonConverters jsonConverters = ProfileDaoImpl.getConverters(profileDao);
                // Starts as null so a profile without a country falls through to bindNull(8).
                String countryCode = null;
                LocalDate dateOfBirth = profileDTO.getDateOfBirth();
                String dateOfBirthJson;
                if (dateOfBirth != null) {
                    // The date of birth is stored as the Moshi JSON text of the LocalDate; a null
                    // date skips Moshi and becomes SQL NULL.
                    dateOfBirthJson = jsonConverters.moshi.adapter(LocalDate.class).toJson(dateOfBirth);
                } else {
                    dateOfBirthJson = null;
                }
                if (dateOfBirthJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dateOfBirthJson);
                }
                // The fetched converter is only dereferenced, which also fills the userConverters
                // cache; the value actually bound comes from gender.getKey() directly.
                ProfileDaoImpl.getUserConverters(profileDao).getClass();
                Gender gender = profileDTO.getGender();
                String genderKey;
                if (gender != null) {
                    genderKey = gender.getKey();
                } else {
                    genderKey = null;
                }
                if (genderKey == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, genderKey);
                }
                String avatarUrl = profileDTO.getAvatarUrl();
                if (avatarUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, avatarUrl);
                }
                String email = profileDTO.getEmail();
                if (email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, email);
                }
                // As with gender, the converter is only dereferenced; the country is bound as its
                // getAlpha2 code.
                ProfileDaoImpl.getUserConverters(profileDao).getClass();
                Country country = profileDTO.getCountry();
                if (country != null) {
                    countryCode = country.getAlpha2();
                }
                if (countryCode == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, countryCode);
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                statement.bindLong(9, profileDTO.getNewsletter() ? 1L : 0L);
                // Unlike the other nullable fields, preferences has no null branch; column 10
                // always receives bindString with the Moshi JSON of getPreferences.
                statement.bindString(10, ProfileDaoImpl.getConverters(profileDao).moshi.adapter(PreferencesDTO.class).toJson(profileDTO.getPreferences()));
                String postalCode = profileDTO.getPostalCode();
                if (postalCode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, postalCode);
                }
            }
        };
        this.deleteStatement = new ProfileClearStatement(roomDatabase);
    }

    /**
     * Fetches JsonConverters from the database's registered type converters once and caches it.
     * Locking on the DAO prevents two threads from racing on the null check.
     */
    public static JsonConverters getConverters(ProfileDaoImpl profileDaoImpl) {
        JsonConverters jsonConverters;
        synchronized (profileDaoImpl) {
            if (profileDaoImpl.converters == null) {
                profileDaoImpl.converters = (JsonConverters) profileDaoImpl.database.getTypeConverter(JsonConverters.class);
            }
            jsonConverters = profileDaoImpl.converters;
        }
        return jsonConverters;
    }

    /**
     * Same lazy lookup for MoshiTypeConverter. It shares the DAO's monitor with getConverters, so
     * the two lookups never run at the same time.
     */
    public static MoshiTypeConverter getUserConverters(ProfileDaoImpl profileDaoImpl) {
        MoshiTypeConverter moshiTypeConverter;
        synchronized (profileDaoImpl) {
            if (profileDaoImpl.userConverters == null) {
                profileDaoImpl.userConverters = (MoshiTypeConverter) profileDaoImpl.database.getTypeConverter(MoshiTypeConverter.class);
            }
            moshiTypeConverter = profileDaoImpl.userConverters;
        }
        return moshiTypeConverter;
    }

    @Override
    public Flow observeProfile() {
        // LIMIT 1 yields at most one row even if several profiles exist; no arguments are bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0);
        String[] tables = {"profile"};
        ProfileQuery fetcher = new ProfileQuery(this, query);
        // The false argument runs the read outside a transaction; the flow re-queries when the
        // profile table is invalidated.
        return CoroutinesRoom.createFlow(this.database, false, tables, fetcher);
    }

    @Override
    public Object saveProfile(final ProfileDTO profileDTO, Continuation<? super Unit> continuation) {
        // Success is marked only after insert returns, so an exception from binding or insert
        // leaves endTransaction to roll back.
        Callable<Unit> insertion = new Callable<Unit>() {
            @Override
            public Unit call() {
                ProfileDaoImpl profileDao = ProfileDaoImpl.this;
                RoomDatabase roomDatabase = profileDao.database;
                roomDatabase.beginTransaction();
                try {
                    profileDao.insertionAdapter.insert(profileDTO);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // The true argument submits the insertion as a transactional write through CoroutinesRoom.
        return CoroutinesRoom.execute(this.database, true, insertion, continuation);
    }

    @Override
    public Object refreshProfile(Continuation<? super Unit> continuation) {
        // Refreshing here only deletes every profile row; nothing is inserted in its place.
        ProfileClearer clearer = new ProfileClearer(this);
        return CoroutinesRoom.execute(this.database, true, clearer, continuation);
    }
}
