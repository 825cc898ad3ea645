/*
 * Stores and watches location rows in a Room database. saveLocation runs the insertion adapter
 * inside a transaction. The adapter binds each LocationDTO field to a column and turns the
 * address, organisation and opening-hours objects into JSON through the shared Moshi instance.
 * observeLocation binds a one-argument query and hands it to LocationQuery, whose flow re-runs
 * when the location table changes. Both paths reach the converters through getConverters, which
 * caches the database's JsonConverters instance in __jsonConverters.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.AddressDTO;
import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;

public final class LocationDaoImpl implements LocationRepository {
    /**
     * Null until the first conversion; getConverters fills it from the database's registered type
     * converters, and later calls reuse that same object.
     */
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    /**
     * Compiled once and reused for every save; with INSERT OR REPLACE, a row that conflicts on a
     * unique key is replaced instead of making the insert fail.
     */
    public final EntityInsertionAdapter<LocationDTO> __insertAdapterOfLocationDTO_1;

    public LocationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfLocationDTO_1 = new EntityInsertionAdapter<LocationDTO>(roomDatabase) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `location` (`id`,`name`,`address`,`latitude`,`longitude`,`notes`,`organization`,`opening_hours`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, LocationDTO entity) {
                // Placeholders are numbered from 1 in the column order of the query above. id,
                // latitude and longitude are primitives and are bound as given; the other columns
                // bind NULL when the value is absent.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                JsonConverters jsonConverters = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                AddressDTO addressDTO = entity.getAddress();
                // A null address binds NULL rather than JSON text; otherwise the object becomes a
                // JSON string, so reading it back needs an adapter for the same type.
                String json = addressDTO != null ? jsonConverters.moshi.adapter(AddressDTO.class).toJson(addressDTO) : null;
                if (json == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, json);
                }
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                if (entity.getNotes() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNotes());
                }
                JsonConverters jsonConverters2 = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                OrganisationDTO organisationDTO = entity.getOrganization();
                String json2 = organisationDTO != null ? jsonConverters2.moshi.adapter(OrganisationDTO.class).toJson(organisationDTO) : null;
                if (json2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, json2);
                }
                JsonConverters jsonConverters3 = LocationDaoImpl.getConverters(LocationDaoImpl.this);
                OpeningHoursDTO openingHoursDTO = entity.getOpeningHours();
                String json3 = openingHoursDTO != null ? jsonConverters3.moshi.adapter(OpeningHoursDTO.class).toJson(openingHoursDTO) : null;
                if (json3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, json3);
                }
            }
        };
        new LocationDeleteAdapter(roomDatabase);
    }

    /** Lazily fetches the converters registered with the database. */
    public static JsonConverters getConverters(LocationDaoImpl dao) {
        JsonConverters jsonConverters;
        // Locking on the DAO instance means threads racing on first use all end with the same
        // converter object; later calls find the field set and skip the lookup.
        synchronized (dao) {
            if (dao.__jsonConverters == null) {
                dao.__jsonConverters = (JsonConverters) dao.__db.getTypeConverter(JsonConverters.class);
            }
            jsonConverters = dao.__jsonConverters;
        }
        return jsonConverters;
    }

    @Override
    public final Flow observeLocation(int locationId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE id=?", 1);
        query.bindLong(1, locationId);
        // false runs the query outside a transaction. The flow emits the current row and re-runs
        // LocationQuery each time Room reports a change to the location table, such as a
        // saveLocation write. The bound query belongs to that LocationQuery from here on.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"location"}, new LocationQuery(this, query));
    }

    @Override
    public final Object saveLocation(final LocationDTO locationDTO, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor. The Object result follows the
        // Kotlin suspend convention: either Unit, or a suspension marker while the continuation
        // waits.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = LocationDaoImpl.this.__db;
                db.beginTransaction();
                try {
                    LocationDaoImpl.this.__insertAdapterOfLocationDTO_1.insert(locationDTO);
                    // Marking success before endTransaction commits the insert. If insert throws,
                    // this line is skipped and endTransaction in finally rolls the write back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
