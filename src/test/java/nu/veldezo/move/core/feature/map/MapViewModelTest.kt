/*
 * Tests MapViewModel with a SavedStateHandle and location and activity repositories. filters emits
 * a pair of the markers and the selected location id. setSelectedLocation stores the id under
 * "selected_location_id" and loads that location's activities into locations. A null location
 * clears the list. retrieveNextPage appends a page and moves nextPageToken on.
 */
package nu.veldezo.move.core.feature.map

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.activity.model.MapMarkerLocation
import app.data.TestGraph
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.LocationRepositoryImpl
import app.map.retrieveNextPage
import app.map.setSelectedLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart

/** The map's rules: markers with the selection, a selected location's activities and their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelTest {

    private val graph = TestGraph()
    /**
     * Shared with the view model, so the tests can read what it writes.
     */
    private val state = SavedStateHandle()

    @After
    fun tearDown() = graph.close()

    /**
     * Uses the shared state by default. A test passes a prefilled handle to check restoring a
     * selection.
     */
    private fun viewModel(state: SavedStateHandle = this.state) = MapViewModel(
        state,
        LocationRepositoryImpl(graph.api(), graph.database.locationRepository()),
        ActivityRepositoryImpl(graph.moshi, graph.api(), graph.database.activityRepository(), graph.database.categorySynchronizer()),
    )

    private fun <T> LiveData<T>.awaitValue(condition: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        assertTrue("no matching value, last: $last", AppStart.runUntil(10_000) { last?.let(condition) == true })
        return last!!
    }

    /**
     * Only the id and activity count vary; the other fields are fixed.
     */
    private fun marker(id: Int, activities: Int) = MapMarkerLocation(id, 1, 0, activities, LatLng(52.0, 5.0))

    @Test
    fun markersCarryTheSelectionAndSelectingLoadsTheLocationsActivities() {
        val viewModel = viewModel()
        val (markers, selected) = viewModel.filters.awaitValue { it.first.isNotEmpty() }
        // Activity counts per location id in the seed: locations 1 and 3 have two, locations 2 and
        // 4 have one.
        assertEquals(mapOf(1 to 2, 2 to 1, 3 to 2, 4 to 1), markers.associate { it.id to it.activityAmount })
        assertEquals(3, markers.first { it.id == 4 }.organisationId)
        assertNull(selected)

        // setSelectedLocation suspends, hence runBlocking.
        runBlocking { viewModel.setSelectedLocation(markers.first { it.id == 3 }) }
        assertEquals(3, viewModel.filters.awaitValue { it.second != null }.second)
        assertEquals(3, state.get<Int>("selected_location_id"))
        // Location 3's activities are ids 3 and 4, in that order.
        assertEquals(listOf(3, 4), viewModel.locations.awaitValue { it.isNotEmpty() }.map { it.id })
    }

    @Test
    fun aLocationWithoutActivitiesLoadsNothingAndClearingEmptiesTheList() {
        val viewModel = viewModel(SavedStateHandle(mapOf("selected_location_id" to 1)))
        // A selection restored from the saved state loads its activities again.
        assertEquals(listOf(1, 6), viewModel.locations.awaitValue { it.isNotEmpty() }.map { it.id }.sorted())

        // A marker with zero activities loads nothing, so the list below keeps the previous
        // location's activities.
        runBlocking { viewModel.setSelectedLocation(marker(2, activities = 0)) }
        // Waits half a second with a condition that never holds, so any load would have landed
        // before the check.
        AppStart.runUntil(500) { false }
        assertEquals(listOf(1, 6), viewModel.locations.value!!.map { it.id }.sorted())

        // Clearing the selection empties the list and the next-page token.
        runBlocking { viewModel.setSelectedLocation(null) }
        assertTrue(viewModel.locations.awaitValue { it.isEmpty() }.isEmpty())
        assertNull(viewModel.nextPageToken)
    }

    @Test
    fun nextPagesAreAddedAfterTheCurrentActivities() {
        val viewModel = viewModel()
        // A full URL with per_page=2, so the first page has two activities.
        runBlocking { viewModel.retrieveNextPage(graph.stub.url + "activities?per_page=2") }
        val first = viewModel.locations.awaitValue { it.size == 2 }.map { it.id }
        val next = viewModel.nextPageToken!!
        runBlocking { viewModel.retrieveNextPage(next) }
        // Four items once the second page arrives. The first two are unchanged, so the page is
        // added after them.
        val both = viewModel.locations.awaitValue { it.size == 4 }.map { it.id }
        assertEquals(first, both.take(2))
        assertTrue(viewModel.nextPageToken != next)
    }
}
