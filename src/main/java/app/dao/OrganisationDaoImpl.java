package app.dao;

import androidx.room.RoomDatabase;

import converters.JsonConverters;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.LocationDTO;
import nu.veldezo.move.core.data.model.dto.OpeningHoursDTO;
import nu.veldezo.move.core.data.model.dto.OrganisationDTO;
import nu.veldezo.move.core.data.model.dto.SocialLinkDTO;

/**
 * Stores OrganisationDTO rows. Locations, opening hours and social links are kept as JSON text
 * columns.
 */
public final class OrganisationDaoImpl implements OrganisationDao {
    public JsonConverters __jsonConverters;
    public final RoomDatabase __db;
    public final o1.h_2<OrganisationDTO> __insertAdapterOfOrganisationDTO_1;

    public OrganisationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfOrganisationDTO_1 = new o1.h_2<OrganisationDTO>(roomDatabase) {
            @Override
            public final String c() {
                // A row with the same id is replaced. locations sits at position 4, before name,
                // so the binding indices follow this list rather than the field order.
                return "INSERT OR REPLACE INTO `organisation` (`id`,`image`,`description`,`locations`,`name`,`opening_hours`,`email`,`phone`,`social_links`,`website`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(s1.f statement, OrganisationDTO entity) {
                statement.O(1, entity.id);
                if (entity.image == null) {
                    statement.j0(2);
                } else {
                    statement.s(2, entity.image);
                }
                if (entity.description == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, entity.description);
                }
                JsonConverters jsonConverters = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                // A parameterized List<LocationDTO> type makes each element use LocationDTO's
                // adapter. A null list leaves column 4 NULL, while an empty list is still written
                // as text.
                gb.b_2.b_3 locationListType = eb.q_2.d(List.class, LocationDTO.class);
                List<LocationDTO> list = entity.locations;
                String json = list != null ? jsonConverters.moshi.b(locationListType).e(list) : null;
                if (json == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, json);
                }
                if (entity.name == null) {
                    statement.j0(5);
                } else {
                    statement.s(5, entity.name);
                }
                JsonConverters jsonConverters2 = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                OpeningHoursDTO openingHoursDTO = entity.openingHours;
                // Opening hours use the same JSON-or-NULL rule in column 6.
                String json2 = openingHoursDTO != null ? jsonConverters2.moshi.a(OpeningHoursDTO.class).e(openingHoursDTO) : null;
                if (json2 == null) {
                    statement.j0(6);
                } else {
                    statement.s(6, json2);
                }
                if (entity.email == null) {
                    statement.j0(7);
                } else {
                    statement.s(7, entity.email);
                }
                if (entity.phone == null) {
                    statement.j0(8);
                } else {
                    statement.s(8, entity.phone);
                }
                JsonConverters jsonConverters3 = OrganisationDaoImpl.getConverters(OrganisationDaoImpl.this);
                // Social links follow the same rule in column 9, with SocialLinkDTO as the element
                // type.
                gb.b_2.b_3 socialLinkListType = eb.q_2.d(List.class, SocialLinkDTO.class);
                List<SocialLinkDTO> list2 = entity.socialLinks;
                String json3 = list2 != null ? jsonConverters3.moshi.b(socialLinkListType).e(list2) : null;
                if (json3 == null) {
                    statement.j0(9);
                } else {
                    statement.s(9, json3);
                }
                if (entity.website == null) {
                    statement.j0(10);
                } else {
                    statement.s(10, entity.website);
                }
            }
        };
    }

    /** Lazily fetches the converters registered with the database. */
    public static JsonConverters getConverters(OrganisationDaoImpl dao) {
        JsonConverters jsonConverters;
        // Locks on the dao, so the insert adapter and OrganisationQuery share one instance. It is
        // looked up only while the field is null.
        synchronized (dao) {
            if (dao.__jsonConverters == null) {
                dao.__jsonConverters = (JsonConverters) dao.__db.j(JsonConverters.class);
            }
            jsonConverters = dao.__jsonConverters;
        }
        return jsonConverters;
    }

    @Override
    public final kotlinx.coroutines.flow.c0_2 observeOrganisation(int organisationId) {
        final o1.t_2 query = o1.t_2.j(1, "SELECT * FROM organisation WHERE id=?");
        query.O(1, organisationId);
        // The query reads only the organisation table, which is the one table listed.
        return n8.a_2.p(this.__db, new String[]{"organisation"}, new OrganisationQuery(this, query));
    }

    @Override
    public final Object saveOrganisation(final OrganisationDTO organisationDTO, rc.d_2<? super oc.k_2> continuation) {
        return n8.a_2.y(this.__db, new Callable<oc.k_2>() {
            @Override
            public oc.k_2 call() {
                RoomDatabase db = OrganisationDaoImpl.this.__db;
                db.c();
                try {
                    // A single entity goes through f(). p() is reached only if it does not throw,
                    // and l() runs either way.
                    OrganisationDaoImpl.this.__insertAdapterOfOrganisationDTO_1.f(organisationDTO);
                    db.p();
                    return oc.k_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveOrganisations(final List<OrganisationDTO> list, rc.d_2<? super oc.k_2> continuation) {
        return n8.a_2.y(this.__db, new Callable<oc.k_2>() {
            @Override
            public oc.k_2 call() {
                RoomDatabase db = OrganisationDaoImpl.this.__db;
                db.c();
                try {
                    // Every organisation in the list shares one bracket. A throw partway through
                    // leaves p() unreached.
                    OrganisationDaoImpl.this.__insertAdapterOfOrganisationDTO_1.g(list);
                    db.p();
                    return oc.k_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }
}
