/*
 * Turns the result of a location lookup into a single LocationDTO for the flow built by
 * LocationDaoImpl.observeLocation. Each call runs the held query and finds the columns by name. It
 * decodes the JSON address and opening hours with Moshi, decodes the organisation through
 * toOrganisation, and then closes the cursor. The held query stays bound across repeated calls
 * until finalize returns it.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import converters.JsonConverters;

import java.io.IOException;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.AddressDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;

public final class LocationQuery implements Callable<LocationDTO> {

    public final LocationDaoImpl dao;

    /**
     * Already bound with the location id; call may run many times against it, once per reported
     * table change.
     */
    public final RoomSQLiteQuery statement;

    public LocationQuery(LocationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final LocationDTO call() throws IOException {
        LocationDTO locationDTO;
        // false asks for no copy of the cursor, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of the SELECT * column
            // order; a missing column throws IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "organization");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "opening_hours");
            // Only the first row is read. With no matching row the result is null, and the flow
            // emits that null as is.
            if (cursor.moveToFirst()) {
                // getInt narrows the stored integer to int, matching the int id that
                // observeLocation takes.
                int id = cursor.getInt(columnIndex);
                String name = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String addressJson = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                JsonConverters converters = LocationDaoImpl.getConverters(dao);
                // fromJson throws IOException on malformed JSON, which is why call declares it. A
                // NULL column skips parsing and yields a null address.
                AddressDTO address = addressJson != null ? (AddressDTO) converters.moshi.adapter(AddressDTO.class).fromJson(addressJson) : null;
                double latitude = cursor.getDouble(columnIndex4);
                double longitude = cursor.getDouble(columnIndex5);
                String notes = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String organisationJson = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                // The organization column, written through the moshi adapter, is read back through
                // toOrganisation. It receives null when the column is NULL.
                OrganisationDTO organisation = LocationDaoImpl.getConverters(dao).toOrganisation(organisationJson);
                String openingHoursJson = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                JsonConverters converters2 = LocationDaoImpl.getConverters(dao);
                OpeningHoursDTO openingHours = openingHoursJson != null ? (OpeningHoursDTO) converters2.moshi.adapter(OpeningHoursDTO.class).fromJson(openingHoursJson) : null;
                locationDTO = new LocationDTO(id, name, address, latitude, longitude, notes, organisation, openingHours);
            } else {
                locationDTO = null;
            }
            return locationDTO;
        } finally {
            // Closing in finally releases the cursor even when parsing throws.
            cursor.close();
        }
    }

    // Releases the query once this callable is no longer referenced.
    @Override
    public final void finalize() {
        statement.release();
    }
}
