/*
 * Turns the result of an organisation lookup into a single OrganisationDTO for the flow built by
 * OrganisationDaoImpl.observeOrganisation. Each call runs the held query and finds the ten columns
 * by name. It decodes the location list, opening hours and social-link list with Moshi, using the
 * same types the insert adapter wrote them with, and then closes the cursor. The held query stays
 * bound across calls until finalize returns it.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.squareup.moshi.Types;
import java.lang.reflect.Type;

import android.database.Cursor;

import converters.JsonConverters;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SocialLinkDTO;

public final class OrganisationQuery implements Callable<OrganisationDTO> {

    public final OrganisationDaoImpl dao;

    /**
     * Bound once with the organisation id; call reruns it after each reported change to the table.
     */
    public final RoomSQLiteQuery statement;

    public OrganisationQuery(OrganisationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is no longer referenced.
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final OrganisationDTO call() throws IOException {
        OrganisationDTO organisationDTO;
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Looking columns up by name makes the mapping independent of the SELECT * column
            // order; a missing column throws IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "locations");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "opening_hours");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "social_links");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            // Only the first row is read. When no organisation matches, call returns null and the
            // flow emits that.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                JsonConverters converters = OrganisationDaoImpl.getConverters(dao);
                Type locationListType = Types.newParameterizedType(List.class, LocationDTO.class);
                // A NULL column gives a null list, while the text [] gives an empty list.
                // Malformed JSON makes fromJson throw IOException, which call passes on.
                List locations = string3 != null ? (List) converters.moshi.adapter(locationListType).fromJson(string3) : null;
                String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                String string5 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                JsonConverters converters2 = OrganisationDaoImpl.getConverters(dao);
                OpeningHoursDTO openingHours = string5 != null ? (OpeningHoursDTO) converters2.moshi.adapter(OpeningHoursDTO.class).fromJson(string5) : null;
                String string6 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string7 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                JsonConverters converters3 = OrganisationDaoImpl.getConverters(dao);
                Type socialLinkListType = Types.newParameterizedType(List.class, SocialLinkDTO.class);
                // Social links are read with the List<SocialLinkDTO> type that the insert adapter
                // used to write them.
                List socialLinks = string8 != null ? (List) converters3.moshi.adapter(socialLinkListType).fromJson(string8) : null;
                String string9 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                // Values are passed in the table's column order: string4 holds name, string6
                // email, string7 phone and string9 website.
                organisationDTO = new OrganisationDTO(id, string, string2, locations, string4, openingHours, string6, string7, socialLinks, string9);
            } else {
                organisationDTO = null;
            }
            return organisationDTO;
        } finally {
            // Closing in finally frees the cursor even when JSON parsing throws.
            cursor.close();
        }
    }
}
