/*
 * Tests FilterPickLocationViewModel against the repositories that FilterGraph builds. The first
 * test checks where the picker's circle starts. A device location gives a circle with radius 5
 * only while the stored filter has no distance. Once a distance is stored, applying through
 * LocationFilterUpdater keeps that stored centre and takes the picker's new radius. The second
 * test loads the activity locations inside given map bounds.
 */
package nu.veldezo.move.core.feature.filter_activities

import android.location.Location
import app.location.Distance
import app.location.filter.LocationFilterUpdater
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import mapping.toActivityFilterQuery
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The location picker: where its circle starts, what it applies, and the activities on the visible map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterPickLocationTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own graph.
     */
    private val data = FilterGraph()

    /**
     * Closes this test's graph once the test has run.
     */
    @After
    fun tearDown() = data.close()

    /**
     * An already completed Task, so getAndStoreLastLocation gets its Location at once. Only
     * latitude and longitude are set, and the provider is "fused".
     */
    private fun deviceAt(latitude: Double, longitude: Double) = Tasks.forResult(Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
    })

    @Test
    fun deviceLocationStartsA5KmCircleUnlessOneIsChosenAndApplyKeepsIt() {
        val fresh = FilterPickLocationViewModel(data.store, data.activities)
        // The stored filter has no distance yet, so the device position becomes the centre with
        // radius 5.
        fresh.getAndStoreLastLocation(deviceAt(52.09, 5.12))
        assertEquals(Distance(52.09, 5.12, 5), fresh.rangeFlow.await { it != null })

        // Stores a chosen circle, centred elsewhere with radius 10, before the second picker is
        // created.
        data.store.filter = MoveActivityFilter(distance = Distance(51.92, 4.47, 10))
        val picker = FilterPickLocationViewModel(data.store, data.activities)
        // This is the same device position as before, yet the result below keeps the stored
        // centre.
        picker.getAndStoreLastLocation(deviceAt(52.09, 5.12))
        // The !! needs range to be set by this point. Only the radius changes, from 10 to 20.
        picker.range.value = picker.range.value!!.copy(radius = 20)

        // Apply, before the map (and so any observer of the circle) is there.
        data.store.updateFilter(LocationFilterUpdater(picker))
        // The centre comes from the stored filter and the radius from the picker: (51.92, 4.47)
        // with 20.
        assertEquals(Distance(51.92, 4.47, 20), data.store.filter.distance)
    }

    @Test
    fun activitiesOnTheVisibleMapAreLoaded() {
        val picker = FilterPickLocationViewModel(data.store, data.activities)
        // Around Utrecht: the sports hall and the park of SV Domstad.
        val utrecht = LatLngBounds(LatLng(52.0, 5.0), LatLng(52.2, 5.2))

        // Queries with an empty filter, limited to the box from (52.0, 5.0) to (52.2, 5.2).
        picker.retrieveLocationsWithBounds(MoveActivityFilter().toActivityFilterQuery(), utrecht)

        // The names are sorted, so the order in which the locations arrive does not matter.
        assertEquals(
            listOf("Boxing for women", "Running group", "Yoga in the morning"),
            picker.locationsFlow.await { it.isNotEmpty() }.map { it.name }.sorted(),
        )
    }
}
