package app.dao;

import androidx.room.RoomDatabase;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import converters.JsonConverters;
import country.Country;
import nu.veldezo.move.core.data.model.dto.PreferencesDTO;
import nu.veldezo.move.core.data.model.dto.ProfileDTO;
import nu.veldezo.shared.data.model.Gender;
import oc.Unit;
import rc.Continuation;
import sharedconverters.MoshiTypeConverter;

/**
 * DAO for the profile table. Saves use INSERT OR REPLACE keyed on id; reads take one row.
 */
public final class ProfileDaoImpl implements ProfileDaoContract {
    public JsonConverters converters;
    public MoshiTypeConverter userConverters;
    public final RoomDatabase database;
    public final o1.h_2 insertionAdapter;
    public final ProfileClearStatement deleteStatement;

    public ProfileDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new o1.h_2(roomDatabase) {
            @Override
            public String c() {
                // Placeholders 1 to 11 follow the column list. e() binds them in exactly this
                // order.
                return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`gender`,`avatar_url`,`email`,`country`,`newsletter`,`preferences`,`postal_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(s1.f statement, Object item) {
                ProfileDTO profileDTO = (ProfileDTO) item;
                statement.O(1, profileDTO.id);
                String firstName = profileDTO.firstName;
                // Nullable text fields bind SQL NULL, not an empty string.
                if (firstName == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, firstName);
                }
                String lastName = profileDTO.lastName;
                if (lastName == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, lastName);
                }
                ProfileDaoImpl profileDao = ProfileDaoImpl.this;
                JsonConverters jsonConverters = ProfileDaoImpl.getConverters(profileDao);
                // Stays null unless a country is present, so column 8 gets NULL otherwise.
                String countryCode = null;
                LocalDate dateOfBirth = profileDTO.dateOfBirth;
                String dateOfBirthJson;
                if (dateOfBirth != null) {
                    // The date of birth is stored as Moshi JSON text of the LocalDate. Readers
                    // must decode it the same way.
                    dateOfBirthJson = jsonConverters.moshi.a(LocalDate.class).e(dateOfBirth);
                } else {
                    dateOfBirthJson = null;
                }
                if (dateOfBirthJson == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, dateOfBirthJson);
                }
                ProfileDaoImpl.getUserConverters(profileDao).getClass();
                Gender gender = profileDTO.gender;
                String genderKey;
                if (gender != null) {
                    // Gender is stored by its key, not its enum name.
                    genderKey = gender.getKey();
                } else {
                    genderKey = null;
                }
                if (genderKey == null) {
                    statement.j0(5);
                } else {
                    statement.s(5, genderKey);
                }
                String avatarUrl = profileDTO.avatarUrl;
                if (avatarUrl == null) {
                    statement.j0(6);
                } else {
                    statement.s(6, avatarUrl);
                }
                String email = profileDTO.email;
                if (email == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, email);
                }
                ProfileDaoImpl.getUserConverters(profileDao).getClass();
                Country country = profileDTO.country;
                if (country != null) {
                    // The country is stored by its alpha2 value.
                    countryCode = country.alpha2;
                }
                if (countryCode == null) {
                    statement.j0(8);
                } else {
                    statement.s(8, countryCode);
                }
                // The boolean newsletter flag is stored as 1 or 0.
                statement.O(9, profileDTO.newsletter ? 1L : 0L);
                // Unlike the other columns, preferences has no null branch. The adapter output is
                // bound as text directly.
                statement.s(10, ProfileDaoImpl.getConverters(profileDao).moshi.a(PreferencesDTO.class).e(profileDTO.preferences));
                String postalCode = profileDTO.postalCode;
                if (postalCode == null) {
                    statement.j0(11);
                } else {
                    statement.s(11, postalCode);
                }
            }
        };
        this.deleteStatement = new ProfileClearStatement(roomDatabase);
    }

    /**
     * Lazily fetches and caches JsonConverters under the DAO lock, so concurrent first calls get
     * one instance.
     */
    public static JsonConverters getConverters(ProfileDaoImpl profileDaoImpl) {
        JsonConverters jsonConverters;
        synchronized (profileDaoImpl) {
            if (profileDaoImpl.converters == null) {
                profileDaoImpl.converters = (JsonConverters) profileDaoImpl.database.j(JsonConverters.class);
            }
            jsonConverters = profileDaoImpl.converters;
        }
        return jsonConverters;
    }

    /**
     * Same lazy caching for MoshiTypeConverter, sharing the same DAO lock.
     */
    public static MoshiTypeConverter getUserConverters(ProfileDaoImpl profileDaoImpl) {
        MoshiTypeConverter moshiTypeConverter;
        synchronized (profileDaoImpl) {
            if (profileDaoImpl.userConverters == null) {
                profileDaoImpl.userConverters = (MoshiTypeConverter) profileDaoImpl.database.j(MoshiTypeConverter.class);
            }
            moshiTypeConverter = profileDaoImpl.userConverters;
        }
        return moshiTypeConverter;
    }

    @Override
    public kotlinx.coroutines.flow.c0_2 observeProfile() {
        // There is no ORDER BY. If several profile rows exist, which one LIMIT 1 returns is not
        // fixed by the query.
        o1.t_2 query = o1.t_2.j(0, "SELECT * FROM profile LIMIT 1");
        String[] tables = {"profile"};
        ProfileFetcher fetcher = new ProfileFetcher(this, query);
        return n8.a_2.p(this.database, tables, fetcher);
    }

    @Override
    public Object saveProfile(final ProfileDTO profileDTO, Continuation<? super Unit> continuation) {
        Callable<Unit> insertion = new Callable<Unit>() {
            @Override
            public Unit call() {
                ProfileDaoImpl profileDao = ProfileDaoImpl.this;
                RoomDatabase roomDatabase = profileDao.database;
                // p() is reached only if the insert returns normally. l() runs on every path.
                roomDatabase.c();
                try {
                    profileDao.insertionAdapter.f(profileDTO);
                    roomDatabase.p();
                    return Unit.a;
                } finally {
                    roomDatabase.l();
                }
            }
        };
        return n8.a_2.y(this.database, insertion, continuation);
    }

    @Override
    public Object refreshProfile(tc.c_2 continuation) {
        ProfileClearer clearer = new ProfileClearer(this);
        return n8.a_2.y(this.database, clearer, continuation);
    }
}
