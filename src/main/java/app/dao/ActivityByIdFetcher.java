/*
 * Reads at most one activity row from a prepared Room query and builds an ActivityDTO from it,
 * decoding the JSON text columns through the DAO's shared JsonConverters. The fetcher holds the
 * DAO and the RoomSQLiteQuery together. call runs the query on the DAO's database and resolves
 * every column index before touching a row. It then maps only the first row and closes the cursor
 * whether mapping succeeds or throws. The query is released only in finalize, not in call, so the
 * same query can be run by call more than once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import converters.JsonConverters;
import nu.veldezo.move.core.data.model.dto.ActivityAgeDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty;
import nu.veldezo.move.core.data.model.dto.ActivityGender;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SportDTO;
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO;

public final class ActivityByIdFetcher implements Callable<ActivityDTO> {
    /**
     * Supplies both the database the query runs on and, through ActivityDaoImpl.getConverters, the
     * converters used for the JSON columns.
     */
    public final ActivityDaoImpl dao;
    /**
     * Bound by the caller before construction; this class never rebinds it, so every call reads
     * with the same arguments.
     */
    public final RoomSQLiteQuery query;

    public ActivityByIdFetcher(ActivityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Release is tied to garbage collection rather than to call, so the query stays usable
        // across repeated calls and returns to Room's pool only once the fetcher is collected.
        this.query.release();
    }

    @Override
    public ActivityDTO call() throws IOException {
        ActivityDaoImpl activityDao = this.dao;
        // The false argument keeps DBUtil from copying the cursor into memory, and the null
        // argument passes no cancellation signal.
        Cursor cursor = DBUtil.query(activityDao.__db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // schema mismatch fails here, even when the query returns no rows.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int locationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int accessibleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_accessible");
            int difficultyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int ageRangeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "age_range");
            int organizationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "organization");
            int sportColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sport");
            int upcomingSessionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "upcoming_session");
            int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price_in_cents");
            // Stays null when the query returns no rows, which is how callers learn the id was not
            // found.
            ActivityDTO activityDTO = null;
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                // Nullable text columns are checked with isNull first, so a SQL NULL reaches the
                // converter as Java null rather than as cursor-dependent text.
                String categoriesJson = cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn);
                List<CategoryDTO> categories = ActivityDaoImpl.getConverters(activityDao).toCategoryList(categoriesJson);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String image = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
                String locationJson = cursor.isNull(locationColumn) ? null : cursor.getString(locationColumn);
                LocationDTO location = ActivityDaoImpl.getConverters(activityDao).toLocation(locationJson);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                // SQLite has no boolean type; 0 maps to false and any other stored integer, such
                // as 1, maps to true.
                boolean accessible = cursor.getInt(accessibleColumn) != 0;
                // Unlike the other text columns, difficulty and gender are read without an isNull
                // check and handed straight to the DAO's string-to-enum helpers.
                ActivityDifficulty difficulty = ActivityDaoImpl.difficultyFromString(activityDao, cursor.getString(difficultyColumn));
                ActivityGender gender = ActivityDaoImpl.genderFromString(activityDao, cursor.getString(genderColumn));
                String ageRangeJson;
                if (cursor.isNull(ageRangeColumn)) {
                    ageRangeJson = null;
                } else {
                    ageRangeJson = cursor.getString(ageRangeColumn);
                }
                JsonConverters converters = ActivityDaoImpl.getConverters(activityDao);
                // The age range is decoded inline with the converters' Moshi adapter. A NULL
                // column yields null without calling Moshi, and malformed JSON makes fromJson
                // throw IOException, which call declares.
                ActivityAgeDTO ageRange = ageRangeJson != null ? (ActivityAgeDTO) converters.moshi.adapter(ActivityAgeDTO.class).fromJson(ageRangeJson) : null;
                String organizationJson = cursor.isNull(organizationColumn) ? null : cursor.getString(organizationColumn);
                OrganisationDTO organisation = ActivityDaoImpl.getConverters(activityDao).toOrganisation(organizationJson);
                String sportJson = cursor.isNull(sportColumn) ? null : cursor.getString(sportColumn);
                List<SportDTO> sports = ActivityDaoImpl.getConverters(activityDao).toSportList(sportJson);
                String upcomingSessionJson;
                if (cursor.isNull(upcomingSessionColumn)) {
                    upcomingSessionJson = null;
                } else {
                    upcomingSessionJson = cursor.getString(upcomingSessionColumn);
                }
                JsonConverters sessionConverters = ActivityDaoImpl.getConverters(activityDao);
                // Decoded the same way as the age range: a NULL column gives null, and bad JSON
                // propagates IOException out of call.
                UpcomingSessionDTO upcomingSession = upcomingSessionJson != null ? (UpcomingSessionDTO) sessionConverters.moshi.adapter(UpcomingSessionDTO.class).fromJson(upcomingSessionJson) : null;
                Integer priceInCents;
                // Price is kept as a boxed Integer so a NULL column stays null instead of
                // collapsing to 0; a stored 1250 becomes Integer 1250.
                if (cursor.isNull(priceColumn)) {
                    priceInCents = null;
                } else {
                    priceInCents = Integer.valueOf(cursor.getInt(priceColumn));
                }
                activityDTO = new ActivityDTO(id, categories, description, image, location, name, notes, accessible, difficulty, gender, ageRange, organisation, sports, upcomingSession, priceInCents);
            }
            return activityDTO;
        } finally {
            // Closing in finally releases the cursor even when a converter or Moshi throws partway
            // through the row.
            cursor.close();
        }
    }
}
