package app.dao;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.AddressDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;

/**
 * Stores LocationDTO rows. The nested address, organization and opening hours each go into a
 * single text column as JSON.
 */
public final class LocationDaoImpl implements LocationDao {
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    public final o1.h_2<LocationDTO> __insertAdapterOfLocationDTO_1;

    public LocationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfLocationDTO_1 = new o1.h_2<LocationDTO>(roomDatabase) {
            @Override
            public final String c() {
                // A row with the same id is replaced rather than rejected. The binding indices
                // below must follow this column list's order.
                return "INSERT OR REPLACE INTO `location` (`id`,`name`,`address`,`latitude`,`longitude`,`notes`,`organization`,`opening_hours`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(s1.f statement, LocationDTO entity) {
                statement.O(1, entity.id);
                if (entity.name == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, entity.name);
                }
                JsonConverters jsonConverters = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                AddressDTO addressDTO = entity.address;
                // A null address leaves column 3 NULL instead of holding JSON text. The read side
                // parses only non-null text.
                String json = addressDTO != null ? jsonConverters.moshi.a(AddressDTO.class).e(addressDTO) : null;
                if (json == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, json);
                }
                statement.g0(entity.latitude, 4);
                statement.g0(entity.longitude, 5);
                if (entity.notes == null) {
                    statement.j0(6);
                } else {
                    statement.s(6, entity.notes);
                }
                JsonConverters jsonConverters2 = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                OrganisationDTO organisationDTO = entity.organization;
                // Same JSON-or-NULL rule for organization in column 7, and for opening hours in
                // column 8 below.
                String json2 = organisationDTO != null ? jsonConverters2.moshi.a(OrganisationDTO.class).e(organisationDTO) : null;
                if (json2 == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, json2);
                }
                JsonConverters jsonConverters3 = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                OpeningHoursDTO openingHoursDTO = entity.openingHours;
                String json3 = openingHoursDTO != null ? jsonConverters3.moshi.a(OpeningHoursDTO.class).e(openingHoursDTO) : null;
                if (json3 == null) {
                    statement.j0(8);
                } else {
                    statement.s(8, json3);
                }
            }
        };
        new LocationDeleteAdapter(roomDatabase);
    }

    /** Lazily fetches the converters registered with the database. */
    public static JsonConverters getConverters(LocationDaoImpl dao) {
        JsonConverters jsonConverters;
        // Locks on the dao, so the insert adapter and the query callables all get one instance.
        // The lookup runs only while the field is still null.
        synchronized (dao) {
            if (dao.__jsonConverters == null) {
                dao.__jsonConverters = (JsonConverters) dao.__db.j(JsonConverters.class);
            }
            jsonConverters = dao.__jsonConverters;
        }
        return jsonConverters;
    }

    @Override
    public final kotlinx.coroutines.flow.c0_2 observeLocation(int locationId) {
        final o1.t_2 query = o1.t_2.j(1, "SELECT * FROM location WHERE id=?");
        query.O(1, locationId);
        // The query reads only the location table, which is the one table listed here.
        return n8.a_2.p(this.__db, new String[]{"location"}, new LocationQuery(this, query));
    }

    @Override
    public final Object saveLocation(final LocationDTO locationDTO, rc.d_2<? super oc.k_2> continuation) {
        return n8.a_2.y(this.__db, new Callable<oc.k_2>() {
            @Override
            public oc.k_2 call() {
                RoomDatabase db = LocationDaoImpl.this.__db;
                // p() is reached only when the insert does not throw. l() in the finally runs
                // either way.
                db.c();
                try {
                    LocationDaoImpl.this.__insertAdapterOfLocationDTO_1.f(locationDTO);
                    db.p();
                    return oc.k_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }
}
