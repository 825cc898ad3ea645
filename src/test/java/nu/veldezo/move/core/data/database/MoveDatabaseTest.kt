/*
 * Round-trips DTOs through a file-backed Room database and its DAOs and repositories. The test
 * closes and reopens the database, so values come back from the file and not from the open
 * instance. One Moshi instance with date adapters backs the two added type converters. Further
 * tests check that the tracking calendar orders stored zoned dates by instant whatever their
 * offset. They also check that the screen cache keeps both its categories and its listed
 * activities when each is synced in turn.
 */
package nu.veldezo.move.core.data.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.country.CountryData
import app.cache.ActivityEntity
import com.squareup.moshi.Moshi
import converters.JsonConverters
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.data.model.dto.ActivityGender
import nu.veldezo.move.core.data.model.dto.AddressDTO
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.Icon
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.move.core.data.model.dto.PreferencesDTO
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.data.model.dto.SessionDTO
import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO
import nu.veldezo.move.core.moshi.LocalDateAdapter
import nu.veldezo.move.core.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.Gender
import nl.quanoro.country_data.WorldInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import converter.MoshiTypeConverter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoveDatabaseTest {
    /**
     * The same LocalDate and ZonedDateTime adapters as the DTO JSON tests, passed to both
     * converters.
     */
    private val moshi = Moshi.Builder().add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).build()
    /**
     * A var, so the first test can swap in a reopened instance; open() runs for each test
     * instance.
     */
    private var database = open()

    /**
     * A fixed file name makes a second open reach the same data; the converters are given as
     * instances because each takes the Moshi object.
     */
    private fun open(): MoveDatabase =
        Room.databaseBuilder(ApplicationProvider.getApplicationContext(), MoveDatabase::class.java, "database_move.db")
            .addTypeConverter(JsonConverters(moshi))
            .addTypeConverter(MoshiTypeConverter(moshi))
            .build()

    /**
     * Closes whichever instance the field holds at the end, the reopened one in the first test.
     */
    @After
    fun close() = database.close()

    /**
     * Shared fixtures: the organisation below holds this location, and the activity below uses the
     * location, the organisation and the running sport.
     */
    private val location = LocationDTO(4, "Sporthal", AddressDTO("Utrecht", "NL", "1", "3511AA", "Plein"),
        52.09, 5.12, null, null, null)
    private val organisation = OrganisationDTO(9, null, "Club", listOf(location), "VV Utrecht", null, null, null, listOf(), null)
    private val running = SportDTO(2, "Running", Icon.RUNNING)

    @Test
    fun rowsWrittenThroughTheDaosComeBackUnchangedAfterReopening() = runBlocking {
        val yoga = CategoryDTO(1, "Yoga", "yoga.png", 2)
        val outdoor = CategoryDTO(2, "Outdoor", null, null)
        // An activity with a category, a location, an organisation, a sport and a UTC upcoming
        // session, so each nested value must survive storage.
        val activity = ActivityDTO(7, listOf(yoga), "Weekly run", null, location, "Park run", null, true,
            ActivityDifficulty.Beginner, ActivityGender.ALL, null, organisation, listOf(running),
            UpcomingSessionDTO(3, ZonedDateTime.of(2024, 5, 1, 18, 0, 0, 0, ZoneOffset.UTC),
                ZonedDateTime.of(2024, 5, 1, 19, 0, 0, 0, ZoneOffset.UTC), 5), 750)
        database.categoryDao().saveCategories(listOf(yoga, outdoor))
        database.locationRepository().saveLocation(location)
        database.activityRepository().saveActivity(activity)
        database.sportDao().saveSports(listOf(running))
        database.organisationRepository().saveOrganisation(organisation)
        // Start and end carry a +02:00 offset, so 18:00+02:00 is stored and compared as the
        // instant 16:00Z.
        val session = SessionDTO(3, 7, null, ZonedDateTime.of(2024, 5, 1, 19, 0, 0, 0, ZoneOffset.ofHours(2)), location, null,
            ZonedDateTime.of(2024, 5, 1, 18, 0, 0, 0, ZoneOffset.ofHours(2)), true, 4, null, "https://example.org/s/3")
        database.sessionDao().saveSession(session)
        // Country data is initialised before CountryData.findCountry("NL") builds the profile's
        // country.
        WorldInitializer().create(ApplicationProvider.getApplicationContext())
        val profile = ProfileDTO(5, "Anna", "de Vries", LocalDate.of(1990, 4, 2), Gender.FEMALE, null, "anna@example.org",
            CountryData.findCountry("NL"), true, PreferencesDTO(null, null, null, listOf(running), null), "3511AA")
        database.profileDao().saveProfile(profile)

        // Closing and reopening makes every read below come from the file.
        database.close()
        database = open()

        // NULL order sorts first; every field keeps its own column.
        assertEquals(listOf(outdoor, yoga), database.categoryDao().observeAllCategories().first())
        assertEquals(yoga, database.categoryDao().observeCategory(1).first())
        assertEquals(location, database.locationRepository().observeLocation(4).first())
        assertEquals(activity, database.activityRepository().observeActivity(7).first())
        assertEquals(listOf(activity), database.activityRepository().observeActivities().first())
        assertEquals(listOf(running), database.sportDao().observeSports().first())
        // An id that was never saved reads back as null.
        assertNull(database.locationRepository().observeLocation(5).first())
        assertEquals(organisation, database.organisationRepository().observeOrganisation(9).first())
        val stored = database.sessionDao().observeSession(3).first()!!
        // Dates are swapped in from the stored row because ZonedDateTime equality also compares
        // the zone: 18:00+02:00 and 16:00Z are the same instant but not equal.
        assertEquals(session.copy(startDate = stored.startDate, endDate = stored.endDate), stored)
        // isEqual compares instants, so it proves the dates themselves survived.
        assertTrue(session.startDate.isEqual(stored.startDate) && session.endDate.isEqual(stored.endDate))
        database.sessionDao().deleteSession(3)
        assertNull(database.sessionDao().observeSession(3).first())
        assertEquals(profile, database.profileDao().observeProfile().first())
        // After refreshProfile no profile is stored, so observing gives null.
        database.profileDao().refreshProfile()
        assertNull(database.profileDao().observeProfile().first())
    }

    /**
     * Organisation is 100 + id and status is 3, and the end is one hour after the start, e.g.
     * entry 2 gets organisation 102.
     */
    private fun entry(id: Int, start: ZonedDateTime) =
        ActivityEntity(id, 100 + id, 3, "Run $id", "Club", null, start.plusHours(1), start, listOf(running), true)

    @Test
    fun calendarDatesCompareAsInstantsWhateverTheirOffset() = runBlocking {
        val calendar = database.trackingRepository()
        val now = ZonedDateTime.of(2024, 5, 1, 12, 0, 0, 0, ZoneOffset.UTC)
        // 13:30+02:00 is 11:30Z (past); 12:00:30Z is half a minute after now; 10:00-05:00 is 15:00Z.
        calendar.uploadActivities(listOf(
            entry(1, ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneOffset.ofHours(-5))),
            entry(2, ZonedDateTime.of(2024, 5, 1, 12, 0, 30, 0, ZoneOffset.UTC)),
            entry(3, ZonedDateTime.of(2024, 5, 1, 9, 30, 0, 0, ZoneOffset.ofHours(2))),
        ))

        // Of the three entries, entry 2 at 12:00:30Z is the earliest start after 12:00Z, ahead of
        // entry 1 at 15:00Z.
        val next = calendar.updateActivity(now)!!
        assertEquals(2, next.activityId)
        assertEquals(102, next.organizationId)
        assertEquals(3, next.status)
        assertEquals("Run 2", next.activity_name)
        // The end is entry 2's start plus one hour, read back in UTC.
        assertEquals(ZonedDateTime.of(2024, 5, 1, 13, 0, 30, 0, ZoneOffset.UTC), next.end_date)
        assertEquals(listOf(running), next.sports)
        assertEquals(2, calendar.observeActivitiesForWeek(now).first()!!.activityId)
        // The day list holds only entry 3, whose start, 11:30Z, is before now.
        assertEquals(listOf(3), calendar.observeActivitiesForDay(now).first().map { it.activityId })

        calendar.deleteActivity(2)
        // With entry 2 deleted, entry 1 at 15:00Z is next.
        assertEquals(1, calendar.updateActivity(now)!!.activityId)
        // After syncTracking no upcoming entry is left.
        calendar.syncTracking()
        assertNull(calendar.updateActivity(now))
    }

    @Test
    fun screenCacheSyncsReplaceOnlyTheirOwnPart() = runBlocking {
        val cache = database.categorySynchronizer()
        val listed = ListedActivityDTO(7, null, "Park run", "Club", listOf(running), null, location)
        val yoga = CategoryDTO(1, "Yoga", null, 2)

        // Categories are synced first and listed activities second, so the second sync must not
        // wipe the first.
        cache.syncCategories(listOf(yoga))
        cache.syncListedActivities(listOf(listed))

        // One cached row carries both lists.
        val cached = cache.observeCategories().first()!!
        assertEquals(listOf(yoga), cached.categories)
        assertEquals(listOf(listed), cached.recommendedActivities)
    }
}
