/*
 * Checks four repositories (organisations, locations and markers, notifications, sports) that each
 * fetch from the stub API and write into their own DAO of one shared database. Every test builds
 * its repository from the graph's API and the matching DAO. It then compares what a call returned
 * with what the DAO yields through now(), so each test shows that both the fetch and the store
 * happened.
 */
package app.data.repository2

import app.data.TestGraph
import app.data.data
import app.data.now
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.NotificationDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Organisations, locations and markers, notifications and sports: each fetched and kept in the Move database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlacesAndListsRepositoryTest {

    private val graph = TestGraph()
    private val database = graph.database

    @After
    fun tearDown() = graph.close()

    @Test
    fun organisationsFoundAndFetchedAreStored() {
        val repository = OrganisationRepositoryImpl(database.organisationRepository(), graph.api())

        // A search result is stored as well, which is why organisation 3 can be observed below
        // without a separate fetch.
        val found = repository.searchOrganisations("oost").data()
        assertEquals(listOf(3), found.items.map { it.id })
        assertEquals(found.items.single(), repository.observeOrganisation(3).now())

        val fetched = repository.getOrganisation(1).data()
        // The full organisation, including its locations, is stored, so the observed copy must
        // equal the fetched one field for field.
        assertEquals(fetched, repository.observeOrganisation(1).now())
        assertEquals(listOf(1, 2), fetched.locations.map { it.id })
        // A listing continued from a link: with per_page=1, page 3 holds a single organisation, id
        // 2.
        assertEquals(listOf(2), repository.getMoreOrganisations(graph.stub.url + "organisations?per_page=1&page=3").data().items.map { it.id })
    }

    @Test
    fun locationIsStoredAndMarkersCountTheActivities() {
        val repository = LocationRepositoryImpl(graph.api(), database.locationRepository())

        // retrieveLocation and retrieveAllMarkers are suspend calls that return their data
        // directly, so they run in runBlocking without data().
        val location = runBlocking { repository.retrieveLocation(3) }
        assertEquals(location, repository.locationDao.observeLocation(3).now())

        val markers = runBlocking { repository.retrieveAllMarkers() }
        // Pairs each marker's locationId with its activityAmount. For example, location 1 has two
        // activities and location 2 has one.
        assertEquals(mapOf(1 to 2, 2 to 1, 3 to 2, 4 to 1), markers.associate { it.locationId to it.activityAmount })
    }

    @Test
    fun notificationPagesAddUpAndARefreshReplacesThem() {
        val repository = NotificationRepositoryImpl(database.notificationRepository(), graph.api())

        repository.retrievePage(graph.stub.url + "notifications?per_page=2&page=1").data()
        repository.retrievePage(graph.stub.url + "notifications?per_page=2&page=2").data()
        // Two pages of two add up to ids 1 to 4 in the store. The ids are sorted because the order
        // of stored rows is not asserted.
        assertEquals(listOf(1, 2, 3, 4), repository.observeNotifications().now()!!.map { it.id }.sorted())

        // Saves a row with id 99 straight into the DAO. After the refresh the store must equal
        // exactly the first page, which shows the refresh replaced the stored rows rather than
        // adding to them.
        runBlocking { database.notificationRepository().saveNotifications(listOf(NotificationDTO(99, "Old", "Gone", ZonedDateTime.now()))) }
        val first = repository.refreshNotifications().data()
        assertEquals(first.items.map { it.id }.sorted(), repository.observeNotifications().now()!!.map { it.id }.sorted())
    }

    @Test
    fun sportsAreStored() {
        val repository = SportRepositoryImpl(graph.api(), database.sportDao())

        val sports = repository.retrieveAll().data()

        assertEquals(8, sports.size)
        // Compared as sets, since the DAO may hand the sports back in another order.
        assertEquals(sports.toSet(), repository.observeSports().now().toSet())
    }
}
