/*
 * Saves and watches organisation rows in a Room database. saveOrganisation and saveOrganisations
 * both run the INSERT OR REPLACE adapter inside a transaction. The adapter binds ten columns and
 * turns the location list, opening hours and social-link list into JSON with Moshi.
 * observeOrganisation hands a one-argument query to OrganisationQuery, giving a flow tied to the
 * organisation table. Conversions on both paths go through getConverters, which caches the
 * database's JsonConverters in __jsonConverters.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.squareup.moshi.Types;
import java.lang.reflect.Type;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SocialLinkDTO;

public final class OrganisationDaoImpl implements OrganisationRepository {
    /**
     * Null until the first conversion; getConverters fills it once from the database's registered
     * type converters and reuses it afterwards.
     */
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<OrganisationDTO> __insertAdapterOfOrganisationDTO_1;

    public OrganisationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfOrganisationDTO_1 = new EntityInsertionAdapter<OrganisationDTO>(roomDatabase) {
            @Override
            public final String createQuery() {
                // The ten placeholders follow this column order, which bind below must keep;
                // changing one list without the other shifts every later value into the wrong
                // column.
                return "INSERT OR REPLACE INTO `organisation` (`id`,`image`,`description`,`locations`,`name`,`opening_hours`,`email`,`phone`,`social_links`,`website`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, OrganisationDTO entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImage());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                JsonConverters jsonConverters = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                // The parameterised List<LocationDTO> type tells Moshi the element type, which a
                // plain List.class would lose. OrganisationQuery builds the same type to read the
                // column back.
                Type locationListType = Types.newParameterizedType(List.class, LocationDTO.class);
                List<LocationDTO> list = entity.getLocations();
                // A null list binds NULL, while an empty list becomes the JSON text [], so the two
                // stay distinct after a round trip.
                String json = list != null ? jsonConverters.moshi.adapter(locationListType).toJson(list) : null;
                if (json == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, json);
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                JsonConverters jsonConverters2 = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                OpeningHoursDTO openingHoursDTO = entity.getOpeningHours();
                // Opening hours follow the same rule: null binds NULL, and anything else becomes a
                // JSON object string.
                String json2 = openingHoursDTO != null ? jsonConverters2.moshi.adapter(OpeningHoursDTO.class).toJson(openingHoursDTO) : null;
                if (json2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, json2);
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPhone());
                }
                JsonConverters jsonConverters3 = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                // The social links are handled the same way as the locations, with SocialLinkDTO
                // as the element type.
                Type socialLinkListType = Types.newParameterizedType(List.class, SocialLinkDTO.class);
                List<SocialLinkDTO> list2 = entity.getSocialLinks();
                String json3 = list2 != null ? jsonConverters3.moshi.adapter(socialLinkListType).toJson(list2) : null;
                if (json3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, json3);
                }
                if (entity.getWebsite() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getWebsite());
                }
            }
        };
    }

    /** Lazily fetches the converters registered with the database. */
    public static JsonConverters getConverters(OrganisationDaoImpl dao) {
        JsonConverters jsonConverters;
        // Locking on the DAO makes concurrent first uses end with one cached converter; later
        // calls find the field set and skip the lookup.
        synchronized (dao) {
            if (dao.__jsonConverters == null) {
                dao.__jsonConverters = (JsonConverters) dao.__db.getTypeConverter(JsonConverters.class);
            }
            jsonConverters = dao.__jsonConverters;
        }
        return jsonConverters;
    }

    @Override
    public final Flow observeOrganisation(int organisationId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM organisation WHERE id=?", 1);
        query.bindLong(1, organisationId);
        // false runs the query outside a transaction. The flow re-runs OrganisationQuery on each
        // reported change to the organisation table, including writes from the two save methods.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"organisation"}, new OrganisationQuery(this, query));
    }

    @Override
    public final Object saveOrganisation(final OrganisationDTO organisationDTO, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor. The Object result is either Unit
        // or a suspension marker, under the Kotlin suspend convention.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = OrganisationDaoImpl.this.__db;
                db.beginTransaction();
                try {
                    OrganisationDaoImpl.this.__insertAdapterOfOrganisationDTO_1.insert(organisationDTO);
                    // The insert is committed only after insert returns, so a failed insert is
                    // rolled back by endTransaction in finally.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveOrganisations(final List<OrganisationDTO> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = OrganisationDaoImpl.this.__db;
                db.beginTransaction();
                try {
                    // Every element goes through one compiled statement inside a single
                    // transaction. An exception on any element keeps none of the list, and an
                    // empty list commits without writing.
                    OrganisationDaoImpl.this.__insertAdapterOfOrganisationDTO_1.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
