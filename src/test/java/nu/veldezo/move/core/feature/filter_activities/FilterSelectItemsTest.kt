/*
 * Tests FilterListViewModel on the organisation list. The view model reads its FilterConfiguration
 * from the SavedStateHandle under "filterConfig" and loads a first page of 25. It checks the
 * options chosen in the FilterStore's current filter. It pages on with retrieveNextPage and its
 * query, and narrows the list when searchQuery changes. The seed has 30 organisations, so there
 * are two pages.
 */
package nu.veldezo.move.core.feature.filter_activities

import androidx.lifecycle.SavedStateHandle
import app.filter.model.FilterOption
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.moveapi.MoveApiStub

/** The select-items screen: the choices of one list, paged, with the current filter's choice checked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterSelectItemsTest {

    /** The stand-in's data with 27 more organisations, so the organisation list has a second page (25 a page). */
    private val data = FilterGraph(JSONObject(MoveApiStub.defaultSeed()).apply {
        // The seed's organisation array is changed in place before it is serialised back to a
        // string.
        val organisations = getJSONArray("organisations")
        // Ids 11 through 37 add 27 entries, each with an empty locations array.
        for (id in 11..37) organisations.put(JSONObject().put("id", id).put("name", "Club $id").put("locations", JSONArray()))
    }.toString())

    /**
     * Each call builds a new view model whose configuration carries the key and the list option.
     */
    private fun list(key: FilterKeys, option: FilterListOption) =
        FilterListViewModel(SavedStateHandle(mapOf("filterConfig" to FilterConfiguration(key, option, true))), data.filters, data.store)

    @After
    fun tearDown() = data.close()

    @Test
    fun choicesShowTheFilterSelectionAndPageOn() {
        // The stored filter has organisation 3 chosen.
        data.store.filter = MoveActivityFilter(organisations = listOf(FilterOption(3, "Buurtsport Oost", null, true)))
        // The same filter also goes into filterState before the view model is created.
        data.store.filterState.value = data.store.filter
        val organisations = list(FilterKeys.ORGANISATIONS, FilterListOption.ORGANISATION)

        // Waits for a full first page that has also finished loading.
        val first = organisations.state.await { it.options.size == 25 && !it.isLoading }.options
        // Only id 3 is checked, taken from the stored filter.
        assertEquals(listOf(3), first.filter { it.selected }.map { it.id })

        // retrieveNextPage suspends, hence runBlocking. The !! relies on the first load having set
        // query.
        runBlocking { organisations.retrieveNextPage(organisations.query!!) }
        // 25 on the first page plus 5 on the second makes 30.
        assertEquals(30, organisations.state.await { it.options.size == 30 }.options.size)
        // After the last page there is no next page left.
        assertNull(organisations.nextPage)
    }

    @Test
    fun searchNarrowsTheChoices() {
        val organisations = list(FilterKeys.ORGANISATIONS, FilterListOption.ORGANISATION)
        // Waits for the first page, so the one-item state awaited below can only come from the
        // search.
        organisations.state.await { it.options.size == 25 }

        // Any debounce on the query passes, because await keeps moving the main looper's clock.
        organisations.searchQuery.value = "golf"

        // The lowercase query matches a single organisation, whose name is capitalised.
        assertEquals(listOf("Zwemclub De Golf"), organisations.state.await { it.options.size == 1 }.options.map { it.name })
    }
}
