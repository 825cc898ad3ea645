package app.dao;

import android.database.Cursor;

import converters.JsonConverters;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SocialLinkDTO;

/**
 * Reads the matching organisation row, or returns null when no row matches.
 */
public final class OrganisationQuery implements Callable<OrganisationDTO> {

    public final OrganisationDaoImpl dao;

    public final o1.t_2 statement;

    public OrganisationQuery(OrganisationDaoImpl dao, o1.t_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is no longer referenced.
    @Override
    public final void finalize() {
        statement.m();
    }

    /**
     * call() never releases statement, so the callable can run again. finalize is its only
     * release.
     */
    @Override
    public final OrganisationDTO call() {
        OrganisationDTO organisationDTO;
        Cursor cursor = n8.a_2.N(dao.__db, statement);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int columnIndex = f2.a_2.u(cursor, "id");
            int columnIndex2 = f2.a_2.u(cursor, "image");
            int columnIndex3 = f2.a_2.u(cursor, "description");
            int columnIndex4 = f2.a_2.u(cursor, "locations");
            int columnIndex5 = f2.a_2.u(cursor, "name");
            int columnIndex6 = f2.a_2.u(cursor, "opening_hours");
            int columnIndex7 = f2.a_2.u(cursor, "email");
            int columnIndex8 = f2.a_2.u(cursor, "phone");
            int columnIndex9 = f2.a_2.u(cursor, "social_links");
            int columnIndex10 = f2.a_2.u(cursor, "website");
            // Only the first row is used.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                JsonConverters converters = OrganisationDaoImpl.getConverters(dao);
                // The type is rebuilt with the element class used on write. The List cast is
                // unchecked, so the elements are typed only by this type.
                gb.b_2.b_3 locationListType = eb.q_2.d(List.class, LocationDTO.class);
                List locations = string3 != null ? (List) converters.moshi.b(locationListType).b(string3) : null;
                String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                String string5 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                JsonConverters converters2 = OrganisationDaoImpl.getConverters(dao);
                OpeningHoursDTO openingHours = string5 != null ? (OpeningHoursDTO) converters2.moshi.a(OpeningHoursDTO.class).b(string5) : null;
                String string6 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string7 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                JsonConverters converters3 = OrganisationDaoImpl.getConverters(dao);
                gb.b_2.b_3 socialLinkListType = eb.q_2.d(List.class, SocialLinkDTO.class);
                // NULL JSON columns yield null lists or objects without calling an adapter.
                List socialLinks = string8 != null ? (List) converters3.moshi.b(socialLinkListType).b(string8) : null;
                String string9 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                // Arguments are passed in column order, with locations before name.
                organisationDTO = new OrganisationDTO(id, string, string2, locations, string4, openingHours, string6, string7, socialLinks, string9);
            } else {
                organisationDTO = null;
            }
            return organisationDTO;
        } finally {
            // The cursor is closed even when JSON parsing throws.
            cursor.close();
        }
    }
}
