/*
 * Checks the filter repository against the stub API and the filter DAO. Each FilterListOption
 * yields its own choices, and an optional text narrows them. A full link fetches a later page of a
 * list, and one saved filter is written and read back.
 */
package app.data.repository2

import app.data.TestGraph
import app.data.data
import app.data.now
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.data.model.dto.Icon
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter repository: the choices of each filter list, and the one saved filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterRepositoryTest {

    private val graph = TestGraph()
    /**
     * A new graph per test means no filter is saved at the start, which the default-value check
     * relies on.
     */
    private val repository = FilterRepositoryImpl(graph.api(), graph.database.filterDao())

    @After
    fun tearDown() = graph.close()

    @Test
    fun eachListOffersItsOwnChoices() {
        val sports = repository.addFilterOption(FilterListOption.SPORT, null).data()
        assertEquals(FilterableItemDTO(8, "Boxing", Icon.BOXING), sports.items.first())

        val categories = repository.addFilterOption(FilterListOption.CATEGORY, null).data()
        assertEquals(listOf("Relax", "Outdoor"), categories.items.take(2).map { it.name })

        // The second argument narrows the list by text: "golf" leaves exactly one organisation,
        // and that one carries no icon.
        val organisations = repository.addFilterOption(FilterListOption.ORGANISATION, "golf").data()
        assertEquals(listOf(FilterableItemDTO(2, "Zwemclub De Golf", null)), organisations.items)
    }

    @Test
    fun nextPageOfALongList() {
        // Given a link instead of a first page: per_page=4 and page=2 skip the first four
        // categories and return two.
        val page = repository.removeFilterOption(FilterListOption.CATEGORY, graph.stub.url + "categories?per_page=4&page=2").data()

        assertEquals(listOf("Seniors", "Youth"), page.items.map { it.name })
    }

    @Test
    fun savedFilterIsReadBackAndDefaultsToEmpty() {
        // Before any save, the read gives a default SaveableFilter() rather than null, so the
        // caller has no null case to handle.
        assertEquals(SaveableFilter(), repository.getFilterState().now())

        val filter = SaveableFilter(query = "yoga", dateRange = LocalDate.of(2024, 5, 1) to LocalDate.of(2024, 5, 31))
        // saveFilter is a suspend call, so it runs to completion inside runBlocking before the
        // filter is read again.
        runBlocking { repository.saveFilter(filter) }

        assertEquals(filter, repository.getFilterState().now())
    }
}
