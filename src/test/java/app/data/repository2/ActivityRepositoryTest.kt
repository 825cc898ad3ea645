/*
 * JUnit builds a new instance for each test method, so every test gets its own TestGraph with its
 * own stub and database, and @After closes both. Tests read a call's outcome with data() and the
 * stored state with now().
 */
package app.data.repository2

import app.data.TestGraph
import app.data.data
import app.data.now
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.time.LocalDate
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The activities repository and the categories repository against the Move API stand-in and the Move database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityRepositoryTest {

    private val graph = TestGraph()
    private val database = graph.database
    /**
     * graph.api() takes its Retrofit interface type from the constructor parameter it fills.
     */
    private val repository = ActivityRepositoryImpl(graph.moshi, graph.api(), database.activityRepository(), database.categorySynchronizer())

    @After
    fun tearDown() = graph.close()

    @Test
    fun firstPageAndThePageAtALink() {
        val first = repository.getCurrentActivities().data()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), first.items.map { it.id }.sorted())
        // A null nextPage means this first page is also the last one.
        assertNull(first.nextPage())

        // A full URL, as a page link would be: with six activities and four per page, page 2 holds
        // the remaining two.
        val second = repository.searchActivities(graph.stub.url + "activities?per_page=4&page=2").data()
        assertEquals(2, second.items.size)
    }

    @Test
    fun detailIsStoredWithItsOrganisationsLocations() {
        val fetched = repository.getActivityStatistics(3).data()

        val stored = repository.observeActivity(3).now()
        // Fetching the detail also stores it, so the observed row equals the fetched value.
        assertEquals(fetched, stored)
        assertEquals(listOf(3), stored!!.organization.locations.map { it.id })
        assertEquals(listOf(stored), repository.cachedActivities.now())
    }

    @Test
    fun filterWithADateRangeAndBoundsReachesTheServer() {
        // From today to 30 days ahead; together with the bounds box below, the stub answers with
        // ids 1, 2 and 6.
        val coming = ActivityFilterQuery(dateRange = LocalDate.now() to LocalDate.now().plusDays(30))
        val utrecht = LatLngBounds(LatLng(51.9, 4.9), LatLng(52.2, 5.3))

        assertEquals(listOf(1, 2, 6), repository.getActivities(10, coming, utrecht).data().items.map { it.id }.sorted())
        // copy keeps the date range and adds category 4; the markers are asked for without bounds.
        val water = coming.copy(categories = listOf(4))
        assertEquals(listOf(3, 4), repository.getActivityMarkers(water, null).data().items.map { it.id }.sorted())
    }

    @Test
    fun recommendedActivitiesAreKeptInTheScreenCache() {
        val page = repository.getActivityRoutes(3).data()

        assertEquals(3, page.items.size)
        assertEquals(page.items, repository.activityPager.now())
    }

    @Test
    fun bannerIsRead() {
        val banner = repository.getBanner().data()

        assertEquals("Move more this summer", banner.title)
        assertTrue(banner.imageUrl.startsWith(graph.stub.url))
    }

    @Test
    fun categoriesReplaceTheStoredOnesAndFillTheScreenCache() {
        val categories = CategoryRepositoryImpl(database.categoryDao(), graph.api(), database.categorySynchronizer())

        val page = categories.getCategories(25).data()!!
        assertEquals(page.items.sortedBy { it.id }, categories.observeCategories().now().sortedBy { it.id })

        // The default call returns a page of five and replaces the stored categories, so the last
        // one from the larger page of 25 is no longer stored.
        val first = categories.getCategories().data()!!
        assertEquals(5, first.size)
        assertNull(categories.observeCategory(page.items.last().id).now())
        assertEquals(first.sortedBy { it.order }, categories.categoryFilters.now())
    }
}
