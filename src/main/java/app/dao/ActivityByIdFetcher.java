package app.dao;

import android.database.Cursor;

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

/**
 * Reads at most one activity from the query's cursor and maps it to an ActivityDTO. Returns null
 * when the query yields no rows.
 */
public final class ActivityByIdFetcher implements Callable<ActivityDTO> {
    public final ActivityDaoImpl dao;
    public final o1.t_2 query;

    public ActivityByIdFetcher(ActivityDaoImpl dao, o1.t_2 query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query's m() runs only here, never in call(). Each call() therefore uses the same query
     * object until this instance is collected.
     */
    @Override
    public final void finalize() {
        this.query.m();
    }

    @Override
    public ActivityDTO call() {
        ActivityDaoImpl activityDao = this.dao;
        Cursor cursor = n8.a_2.N(activityDao.database, this.query);
        try {
            // All column indexes are looked up before moving the cursor. Only the first row is
            // read; any further rows are ignored.
            int idColumn = f2.a_2.u(cursor, "id");
            int categoriesColumn = f2.a_2.u(cursor, "categories");
            int descriptionColumn = f2.a_2.u(cursor, "description");
            int imageColumn = f2.a_2.u(cursor, "image");
            int locationColumn = f2.a_2.u(cursor, "location");
            int nameColumn = f2.a_2.u(cursor, "name");
            int notesColumn = f2.a_2.u(cursor, "notes");
            int accessibleColumn = f2.a_2.u(cursor, "is_accessible");
            int difficultyColumn = f2.a_2.u(cursor, "difficulty");
            int genderColumn = f2.a_2.u(cursor, "gender");
            int ageRangeColumn = f2.a_2.u(cursor, "age_range");
            int organizationColumn = f2.a_2.u(cursor, "organization");
            int sportColumn = f2.a_2.u(cursor, "sport");
            int upcomingSessionColumn = f2.a_2.u(cursor, "upcoming_session");
            int priceColumn = f2.a_2.u(cursor, "price_in_cents");
            ActivityDTO activityDTO = null;
            // With an empty cursor, activityDTO stays null and that null is returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                // JSON text columns read as null for SQL NULL, and that null is passed on to the
                // converter.
                String categoriesJson = cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn);
                List<CategoryDTO> categories = ActivityDaoImpl.getConverters(activityDao).toCategoryList(categoriesJson);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String image = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
                String locationJson = cursor.isNull(locationColumn) ? null : cursor.getString(locationColumn);
                LocationDTO location = ActivityDaoImpl.getConverters(activityDao).toLocation(locationJson);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                // SQLite has no boolean type, so any nonzero integer reads as true.
                boolean accessible = cursor.getInt(accessibleColumn) != 0;
                // Unlike the text columns above, difficulty and gender have no isNull check. The
                // raw string goes straight to the DAO's mapping helpers.
                ActivityDifficulty difficulty = ActivityDaoImpl.difficultyFromString(activityDao, cursor.getString(difficultyColumn));
                ActivityGender gender = ActivityDaoImpl.genderFromString(activityDao, cursor.getString(genderColumn));
                String ageRangeJson;
                if (cursor.isNull(ageRangeColumn)) {
                    ageRangeJson = null;
                } else {
                    ageRangeJson = cursor.getString(ageRangeColumn);
                }
                JsonConverters converters = ActivityDaoImpl.getConverters(activityDao);
                // The age range is decoded with the Moshi adapter for ActivityAgeDTO, not a named
                // converter method. A NULL column skips decoding and leaves ageRange null.
                ActivityAgeDTO ageRange = ageRangeJson != null ? (ActivityAgeDTO) converters.moshi.a(ActivityAgeDTO.class).b(ageRangeJson) : null;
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
                // Same pattern as the age range: NULL upcoming_session means no decoding and a
                // null session.
                UpcomingSessionDTO upcomingSession = upcomingSessionJson != null ? (UpcomingSessionDTO) sessionConverters.moshi.a(UpcomingSessionDTO.class).b(upcomingSessionJson) : null;
                // The price stays null for SQL NULL instead of becoming 0. This keeps "no price"
                // distinct from a price of 0 cents.
                Integer priceInCents;
                if (cursor.isNull(priceColumn)) {
                    priceInCents = null;
                } else {
                    priceInCents = Integer.valueOf(cursor.getInt(priceColumn));
                }
                activityDTO = new ActivityDTO(id, categories, description, image, location, name, notes, accessible, difficulty, gender, ageRange, organisation, sports, upcomingSession, priceInCents);
            }
            return activityDTO;
        } finally {
            cursor.close();
        }
    }
}
