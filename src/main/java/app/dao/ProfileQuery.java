/*
 * Maps the first row of a profile query to a ProfileDTO, or null when no row exists. Plain text
 * columns are copied straight across. The date of birth and preferences columns hold JSON decoded
 * with the Moshi instance from ProfileDaoImpl.getConverters. Gender is matched against the Gender
 * keys, and country is looked up by code in CountryData. The cursor is always closed, while the
 * pooled query lives until this callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.io.IOException;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import converters.JsonConverters;
import app.country.CountryData;
import app.database.RoomUtils;
import country.Country;
import app.mapping.DifficultyMapper;
import java.util.Objects;
import nu.veldezo.move.core.data.model.dto.PreferencesDTO;
import nu.veldezo.move.core.data.model.dto.ProfileDTO;
import nu.veldezo.shared.data.model.Gender;

public final class ProfileQuery implements Callable<Object> {
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public ProfileQuery(ProfileDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() throws IOException {
        ProfileDaoImpl profileDao = this.dao;
        Cursor cursor = RoomUtils.query(profileDao.database, this.roomQuery);
        try {
            int idColumn = DifficultyMapper.getColumnIndex(cursor, "id");
            int firstNameColumn = DifficultyMapper.getColumnIndex(cursor, "first_name");
            int lastNameColumn = DifficultyMapper.getColumnIndex(cursor, "last_name");
            int dateOfBirthColumn = DifficultyMapper.getColumnIndex(cursor, "date_of_birth");
            int genderColumn = DifficultyMapper.getColumnIndex(cursor, "gender");
            int avatarUrlColumn = DifficultyMapper.getColumnIndex(cursor, "avatar_url");
            int emailColumn = DifficultyMapper.getColumnIndex(cursor, "email");
            int countryColumn = DifficultyMapper.getColumnIndex(cursor, "country");
            int newsletterColumn = DifficultyMapper.getColumnIndex(cursor, "newsletter");
            int preferencesColumn = DifficultyMapper.getColumnIndex(cursor, "preferences");
            int postalCodeColumn = DifficultyMapper.getColumnIndex(cursor, "postal_code");
            ProfileDTO profileDTO = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                String dateOfBirthJson = cursor.isNull(dateOfBirthColumn) ? null : cursor.getString(dateOfBirthColumn);
                JsonConverters converters = ProfileDaoImpl.getConverters(profileDao);
                // A NULL date_of_birth column skips decoding and leaves dateOfBirth null.
                LocalDate dateOfBirth = dateOfBirthJson != null
                        ? converters.moshi.adapter(LocalDate.class).fromJson(dateOfBirthJson)
                        : null;
                String genderKey = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                // acquires the user converters (gender and country are mapped inline)
                ProfileDaoImpl.getUserConverters(profileDao);
                Gender gender = null;
                // Linear search over Gender.values() by key; an unmatched key leaves gender null.
                // Because Objects.equals treats two nulls as equal, a NULL gender column would
                // match a constant whose key is null, if any.
                for (Gender candidate : Gender.values()) {
                    if (Objects.equals(candidate.getKey(), genderKey)) {
                        gender = candidate;
                        break;
                    }
                }
                String avatarUrl = cursor.isNull(avatarUrlColumn) ? null : cursor.getString(avatarUrlColumn);
                String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                String countryCode = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                ProfileDaoImpl.getUserConverters(profileDao);
                // A NULL country column skips the lookup and yields null; other codes are resolved
                // by CountryData.INSTANCE.findCountry.
                Country country = countryCode != null ? CountryData.INSTANCE.findCountry(countryCode) : null;
                // Stored as an integer flag: 0 reads as false and any other stored number as true.
                boolean newsletter = cursor.getInt(newsletterColumn) != 0;
                String preferencesJson = cursor.isNull(preferencesColumn) ? null : cursor.getString(preferencesColumn);
                JsonConverters preferencesConverters = ProfileDaoImpl.getConverters(profileDao);
                // Decoded with a freshly fetched converters instance, like the date; malformed
                // JSON throws IOException out of call.
                PreferencesDTO preferences = preferencesJson != null
                        ? preferencesConverters.moshi.adapter(PreferencesDTO.class).fromJson(preferencesJson)
                        : null;
                String postalCode = cursor.isNull(postalCodeColumn) ? null : cursor.getString(postalCodeColumn);
                // Argument order must match the ProfileDTO constructor; swapping the two name
                // strings or avatar and email would compile but mislabel data.
                profileDTO = new ProfileDTO(id, firstName, lastName, dateOfBirth, gender, avatarUrl, email, country, newsletter, preferences, postalCode);
            }
            return profileDTO;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.roomQuery.release();
    }
}
