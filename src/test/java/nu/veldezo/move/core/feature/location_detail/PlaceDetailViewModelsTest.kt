/*
 * Checks what LocationDetailViewModel, OrganisationDetailViewModel and OpeningHoursViewModel emit.
 * All three are built on repositories from one TestGraph. Each view model gets its id or type
 * through a SavedStateHandle. Results are read with awaitValue, which observes a LiveData and runs
 * AppStart.runUntil for up to 10 seconds until its condition holds.
 */
package nu.veldezo.move.core.feature.location_detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.data.TestGraph
import app.data.data
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.LocationRepositoryImpl
import app.data.repository2.OrganisationRepositoryImpl
import java.util.Locale
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursType
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursViewModel
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart

/** What the location, organisation and opening-hours screens make of the stored and fetched data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceDetailViewModelsTest {

    /**
     * Each test instance has its own graph, closed in tearDown.
     */
    private val graph = TestGraph()
    private val locations = LocationRepositoryImpl(graph.api(), graph.database.locationRepository())
    private val organisations = OrganisationRepositoryImpl(graph.database.organisationRepository(), graph.api())
    private val activities =
        ActivityRepositoryImpl(graph.moshi, graph.api(), graph.database.activityRepository(), graph.database.categorySynchronizer())

    @After
    fun tearDown() = graph.close()

    /**
     * With the default condition, the first value to arrive is returned. After 10 seconds the
     * assertion fails and shows the last value seen.
     */
    private fun <T> LiveData<T>.awaitValue(condition: (T) -> Boolean = { true }): T {
        var last: T? = null
        // Observing forever makes the LiveData active, so it starts producing values.
        observeForever { last = it }
        assertTrue("no matching value, last: $last", AppStart.runUntil(10_000) { last?.let(condition) == true })
        return last!!
    }

    @Test
    fun locationDetailShowsTheFetchedLocationItsOrganisationMarkerAndActivities() {
        val viewModel = LocationDetailViewModel(SavedStateHandle(mapOf("locationId" to 1)), locations, activities)

        val location = viewModel.locationState.awaitValue()
        assertEquals("Sporthal Domstad", location.name)
        assertEquals("Entrance at the back.", location.notes)
        // activitiesState is nullable, hence the !!. Its name is the organisation's name.
        assertEquals("SV Domstad", viewModel.activitiesState.awaitValue()!!.name)
        assertFalse(viewModel.openingHoursState.awaitValue())
        val marker = viewModel.organisationState.awaitValue()
        assertEquals(1, marker.id)
        // The latitude is compared to within 1e-9.
        assertEquals(52.0907, marker.position.latitude, 1e-9)
        // Only the set of ids matters, so they are sorted.
        assertEquals(listOf(1, 6), viewModel.activities.awaitValue { it.isNotEmpty() }.map { it.id }.sorted())
    }

    @Test
    fun organisationDetailShowsTheOrganisationItsActivitiesAndOneMarkerPerLocation() {
        val viewModel = OrganisationDetailViewModel(SavedStateHandle(mapOf("organisationId" to 1)), organisations, activities)

        val detail = viewModel.detail.awaitValue()
        assertEquals("SV Domstad", detail.name)
        assertEquals("info@domstad.example", detail.email)
        assertEquals(listOf("Instagram"), detail.socialLinks.map { it.name })
        assertEquals(1, detail.location!!.id)
        // Organisation 1 has two locations, one marker each.
        assertEquals(2, viewModel.locations.awaitValue().size)
        assertEquals(listOf(1, 2, 6), viewModel.locationsFlow.awaitValue { it.isNotEmpty() }.map { it.id }.sorted())
    }

    @Test
    fun openingHoursListTheSevenDaysFromMondayAndNoneWithoutHours() {
        // Sets the default locale for the whole process, so the day names come out in English.
        Locale.setDefault(Locale.ENGLISH)
        // Loads organisation 1 through the repository before the opening-hours view model is
        // built.
        organisations.getOrganisation(1).data()

        val days = OpeningHoursViewModel(
            SavedStateHandle(mapOf("type" to OpeningHoursType.OrganisationType(1, "SV Domstad"))), organisations, locations,
        ).hoursLiveData.awaitValue { it.isNotEmpty() }
        // The days start on Monday, whatever the locale's first weekday is.
        assertEquals(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), days.map { it.day })
        // Index 5 is Saturday, with one range.
        assertEquals(listOf("10:00-16:00"), days[5].values)
        // Index 6 is Sunday, which has no hours.
        assertEquals(emptyList<String>(), days[6].values)

        // Fetches location 2 from the API and stores it directly through the DAO.
        kotlinx.coroutines.runBlocking { locations.locationDao.saveLocation(locations.locationApi.getLocation(2)) }
        val none = OpeningHoursViewModel(
            SavedStateHandle(mapOf("type" to OpeningHoursType.LocationType(2, "Park Lepelenburg"))), organisations, locations,
        ).hoursLiveData
        // Runs the main thread for a second with a condition that never holds, so pending work can
        // finish. Waiting for a non-empty value would not work, because the expected list is
        // empty.
        AppStart.runUntil(1_000) { false }
        assertEquals(emptyList<Any>(), none.awaitValue())
    }
}
