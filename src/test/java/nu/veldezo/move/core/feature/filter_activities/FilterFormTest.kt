/*
 * Builds FilterActivitiesViewModel over a FilterGraph's store and repositories, with a signed-out
 * user and a starting filter passed through SavedStateHandle. The tests check the live result
 * count as the query and organisations change, and that applyFilter saves the filter so it reads
 * back. They also check the order and values of the form rows, the single field each kind of row
 * update writes, and how a filter becomes a query.
 */
package nu.veldezo.move.core.feature.filter_activities

import androidx.lifecycle.SavedStateHandle
import app.filter.model.FilterOption
import app.filter.model.SwitchItem
import app.filter2.IntFilterUpdate
import app.filter2.IntRangeFilterUpdate
import app.filter2.SwitchFilterUpdate
import app.location.Distance
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapping.toActivityFilterQuery
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.MoveResource

/** The filter form: its rows, the live result count and what applying saves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterFormTest {

    /**
     * A fresh graph for each test instance, closed after the test.
     */
    private val data = FilterGraph()

    /**
     * The starting filter reaches the view model under the "filter" key; by default it is empty.
     */
    private fun form(filter: MoveActivityFilter = MoveActivityFilter()) = FilterActivitiesViewModel(
        SavedStateHandle(mapOf("filter" to filter)), SignedOut, data.store, data.activities, data.organisations, data.profiles,
    )

    @After
    fun tearDown() = data.close()

    /** Waits for the button's count to become [expected] (a wrong count fails with the last one). */
    private fun assertCount(expected: Int, form: FilterActivitiesViewModel) =
        form.results.await { (it as? MoveResource.Success)?.data == expected }

    @Test
    fun countAddsMatchingOrganisationsToMatchingActivitiesAndApplySavesTheFilter() {
        val form = form(MoveActivityFilter(query = "o"))
        // 5 activity names hold an "o", and 3 organisation names: a count of pages would say 6.
        assertCount(8, form)

        // A query of "Boxing" matches a single result.
        form.postUpdate(0L) { it.copy(query = "Boxing") }
        assertCount(1, form)
        // Once a field is set, the reset action becomes visible.
        assertTrue(form.resetVisible.await { it })

        // An organisation chosen on the select-items screen (no icon) is saved with the query.
        form.postUpdate(0L) { it.copy(organisations = listOf(FilterOption(1, "SV Domstad", null, true))) }
        assertCount(1, form)
        // applyFilter saves the store's current filter, which is then read back from the filter
        // state.
        runBlocking { data.store.applyFilter() }
        val saved = runBlocking { data.filters.getFilterState().first() }
        assertEquals("Boxing", saved.query)
        assertEquals(listOf(1), saved.organisations?.map { it.id })
    }

    @Test
    fun rowsShowTheFilterInFormOrder() {
        val form = form(MoveActivityFilter(age = 30, isSuitableForDisability = true))

        val rows = form.filterItems.await()
        assertEquals(
            listOf(FilterKeys.QUERY, FilterKeys.SPORT, FilterKeys.DATE_RANGE, FilterKeys.TIME_RANGE, FilterKeys.LOCATION,
                FilterKeys.ORGANISATIONS, FilterKeys.AGE, FilterKeys.ACTIVITY_DURATION, FilterKeys.DIFFICULTY,
                FilterKeys.IS_SUITABLE_FOR_DISABILITY, FilterKeys.CATEGORIES),
            rows.map { it.key },
        )
        // In the order above, index 6 is the age row and index 9 the disability switch.
        assertEquals(30, rows[6].value)
        assertEquals(true, rows[9].value)
    }

    @Test
    fun eachRowWritesItsOwnField() {
        val filter = MoveActivityFilter(minimumRating = 4)

        // Each update returns a copy with only its own field changed; minimumRating stays 4.
        assertEquals(MoveActivityFilter(minimumRating = 4, age = 12), IntFilterUpdate(12)(filter))
        assertEquals(MoveActivityFilter(minimumRating = 4, activityDuration = 30 to 60), IntRangeFilterUpdate(30 to 60)(filter))
        // A switch turned off sets no filter.
        val switch = SwitchItem(FilterKeys.IS_SUITABLE_FOR_DISABILITY, null)
        assertEquals(true, SwitchFilterUpdate(switch, true)(filter).isSuitableForDisability)
        // Off gives null, not false.
        assertNull(SwitchFilterUpdate(switch, false)(filter).isSuitableForDisability)
    }

    @Test
    fun queryHoldsTheSelectedSportsAndOnlyWholeRanges() {
        // Sports keep only the options flagged true (1, not 2), while the organisation with id 2
        // is kept though its flag is false.
        val query = MoveActivityFilter(
            sports = listOf(FilterOption(1, "Yoga", null, true), FilterOption(2, "Running", null, false)),
            organisations = listOf(FilterOption(2, "Zwemclub De Golf", null, false)),
            timeRange = Pair(LocalTime.of(9, 0), null) as Pair<LocalTime, LocalTime>,
            distance = Distance(52.09, 5.12, 5),
        ).toActivityFilterQuery()

        assertEquals(listOf(1), query.sports)
        assertEquals(listOf(2), query.organizations)
        // A time range with no end is dropped rather than half sent.
        assertNull(query.timeRange)
        // The distance is written as latitude, longitude and radius joined by commas.
        assertEquals("52.09,5.12,5", query.distance)
    }
}
