package app.dao;

import android.database.Cursor;

import converters.JsonConverters;

import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.AddressDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;

/**
 * Reads the matching location row into a LocationDTO, or returns null when no row matches.
 */
public final class LocationQuery implements Callable<LocationDTO> {

    public final LocationDaoImpl dao;

    public final o1.t_2 statement;

    public LocationQuery(LocationDaoImpl dao, o1.t_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * call() never releases statement, so the callable can run again with the same bound id.
     */
    @Override
    public final LocationDTO call() {
        LocationDTO locationDTO;
        Cursor cursor = n8.a_2.N(dao.__db, statement);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter here.
            int columnIndex = f2.a_2.u(cursor, "id");
            int columnIndex2 = f2.a_2.u(cursor, "name");
            int columnIndex3 = f2.a_2.u(cursor, "address");
            int columnIndex4 = f2.a_2.u(cursor, "latitude");
            int columnIndex5 = f2.a_2.u(cursor, "longitude");
            int columnIndex6 = f2.a_2.u(cursor, "notes");
            int columnIndex7 = f2.a_2.u(cursor, "organization");
            int columnIndex8 = f2.a_2.u(cursor, "opening_hours");
            // Only the first row is used, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(columnIndex);
                String name = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String addressJson = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                JsonConverters converters = LocationDaoImpl.getConverters(dao);
                // A NULL column yields a null object without calling the JSON adapter.
                AddressDTO address = addressJson != null ? (AddressDTO) converters.moshi.a(AddressDTO.class).b(addressJson) : null;
                double latitude = cursor.getDouble(columnIndex4);
                double longitude = cursor.getDouble(columnIndex5);
                String notes = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String organisationJson = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                // The organization column, written through the moshi adapter, is read back through
                // parseOrganisation. It receives null when the column is NULL.
                OrganisationDTO organisation = LocationDaoImpl.getConverters(dao).parseOrganisation(organisationJson);
                String openingHoursJson = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                JsonConverters converters2 = LocationDaoImpl.getConverters(dao);
                OpeningHoursDTO openingHours = openingHoursJson != null ? (OpeningHoursDTO) converters2.moshi.a(OpeningHoursDTO.class).b(openingHoursJson) : null;
                locationDTO = new LocationDTO(id, name, address, latitude, longitude, notes, organisation, openingHours);
            } else {
                locationDTO = null;
            }
            return locationDTO;
        } finally {
            // The cursor is closed even when JSON parsing throws.
            cursor.close();
        }
    }

    // Releases the query once this callable is no longer referenced.
    @Override
    public final void finalize() {
        statement.m();
    }
}
