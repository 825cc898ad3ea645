/*
 * Turns the rows of a query on the activity table into a list of ActivityDTO.
 * ActivityDaoImpl.observeActivities hands it to a Room Flow, so it runs again after each change to
 * the table. Each run looks up every column index by name, then walks the cursor, checking each
 * column for NULL and decoding JSON and enum text through the DAO's shared converters. The
 * statement it holds is released only when the object is finalized, so every run reuses the same
 * query.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import converters.JsonConverters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.ActivityAgeDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDTO;
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty;
import nu.veldezo.move.core.data.model.dto.ActivityGender;
import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SportDTO;
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO;

@SuppressWarnings("unchecked")
public final class ActivityListQuery implements Callable {
    /**
     * Belongs to this callable, which reuses it on every run and releases it in finalize.
     */
    public final RoomSQLiteQuery query;

    public final ActivityDaoImpl dao;

    public ActivityListQuery(ActivityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List call() throws IOException {
        // false asks for the live cursor rather than a copy, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoriesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int descriptionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int locationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int notesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int is_accessibleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_accessible");
            int difficultyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int genderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int age_rangeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "age_range");
            int organizationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization");
            int sportColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sport");
            int upcoming_sessionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upcoming_session");
            int price_in_centsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_in_cents");
            // The list is sized from the row count; an empty table gives an empty list, not null.
            final List<ActivityDTO> _result = new ArrayList<ActivityDTO>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _item_id;
                _item_id = cursor.getInt(idColumnIndex);
                final List<CategoryDTO> _item_categories;
                final String _tmp;
                if (cursor.isNull(categoriesColumnIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(categoriesColumnIndex);
                }
                // Unlike the nested DTOs, the categories text is passed to the converter even when
                // it is NULL, so toCategoryList decides what a null column becomes.
                _item_categories = ActivityDaoImpl.getConverters(dao).toCategoryList(_tmp);
                final String _item_description;
                if (cursor.isNull(descriptionColumnIndex)) {
                    _item_description = null;
                } else {
                    _item_description = cursor.getString(descriptionColumnIndex);
                }
                final String _item_image;
                if (cursor.isNull(imageColumnIndex)) {
                    _item_image = null;
                } else {
                    _item_image = cursor.getString(imageColumnIndex);
                }
                final LocationDTO _item_location;
                final String _tmp_1;
                if (cursor.isNull(locationColumnIndex)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(locationColumnIndex);
                }
                _item_location = ActivityDaoImpl.getConverters(dao).toLocation(_tmp_1);
                final String _item_name;
                if (cursor.isNull(nameColumnIndex)) {
                    _item_name = null;
                } else {
                    _item_name = cursor.getString(nameColumnIndex);
                }
                final String _item_notes;
                if (cursor.isNull(notesColumnIndex)) {
                    _item_notes = null;
                } else {
                    _item_notes = cursor.getString(notesColumnIndex);
                }
                final boolean _item_is_accessible;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(is_accessibleColumnIndex);
                // Reverses the 1 or 0 encoding used by the insert adapter: any non-zero value
                // reads as true.
                _item_is_accessible = _tmp_2 != 0;
                final ActivityDifficulty _item_difficulty;
                final String _tmp_3;
                // The text is passed straight to difficultyFromString, which maps null to null and
                // throws on any name it does not know, so one bad row aborts the whole list.
                _tmp_3 = cursor.getString(difficultyColumnIndex);
                _item_difficulty = ActivityDaoImpl.difficultyFromString(dao, _tmp_3);
                final ActivityGender _item_gender;
                final String _tmp_4;
                _tmp_4 = cursor.getString(genderColumnIndex);
                _item_gender = ActivityDaoImpl.genderFromString(dao, _tmp_4);
                final ActivityAgeDTO _item_age_range;
                final String _tmp_5;
                if (cursor.isNull(age_rangeColumnIndex)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(age_rangeColumnIndex);
                }
                final JsonConverters _ageConverters = ActivityDaoImpl.getConverters(dao);
                // Age range and upcoming session are decoded with the moshi adapter directly, and
                // NULL stays null without calling the adapter. Malformed JSON makes fromJson throw
                // IOException, which call declares.
                if (_tmp_5 != null) {
                    _item_age_range = (ActivityAgeDTO) _ageConverters.moshi.adapter(ActivityAgeDTO.class).fromJson(_tmp_5);
                } else {
                    _item_age_range = null;
                }
                final OrganisationDTO _item_organization;
                final String _tmp_6;
                if (cursor.isNull(organizationColumnIndex)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(organizationColumnIndex);
                }
                // Organisation is written through the moshi adapter but read back through
                // toOrganisation, so both must agree on the JSON shape.
                _item_organization = ActivityDaoImpl.getConverters(dao).toOrganisation(_tmp_6);
                final List<SportDTO> _item_sport;
                final String _tmp_7;
                if (cursor.isNull(sportColumnIndex)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(sportColumnIndex);
                }
                _item_sport = ActivityDaoImpl.getConverters(dao).toSportList(_tmp_7);
                final UpcomingSessionDTO _item_upcoming_session;
                final String _tmp_8;
                if (cursor.isNull(upcoming_sessionColumnIndex)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(upcoming_sessionColumnIndex);
                }
                final JsonConverters _sessionConverters = ActivityDaoImpl.getConverters(dao);
                if (_tmp_8 != null) {
                    _item_upcoming_session = (UpcomingSessionDTO) _sessionConverters.moshi.adapter(UpcomingSessionDTO.class).fromJson(_tmp_8);
                } else {
                    _item_upcoming_session = null;
                }
                final Integer _item_price_in_cents;
                if (cursor.isNull(price_in_centsColumnIndex)) {
                    _item_price_in_cents = null;
                } else {
                    // Boxed so that a NULL price stays null instead of reading as 0.
                    _item_price_in_cents = Integer.valueOf(cursor.getInt(price_in_centsColumnIndex));
                }
                // The constructor arguments follow the column order of the insert. A new column
                // must be added both here and in the adapter's bind.
                final ActivityDTO _item = new ActivityDTO(_item_id,_item_categories,_item_description,_item_image,_item_location,_item_name,_item_notes,_item_is_accessible,_item_difficulty,_item_gender,_item_age_range,_item_organization,_item_sport,_item_upcoming_session,_item_price_in_cents);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in the finally block so the cursor is freed even when a converter throws
            // partway through a row.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query object to Room's shared pool, but only when this callable is garbage
        // collected.
        query.release();
    }
}
