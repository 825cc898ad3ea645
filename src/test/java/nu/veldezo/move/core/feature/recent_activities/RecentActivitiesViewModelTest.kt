/*
 * Builds RecentActivitiesViewModel on the test graph's API and tracking repository, then waits for
 * its first non-empty list of calendar items.
 */
package nu.veldezo.move.core.feature.recent_activities

import app.data.TestGraph
import app.data.repository2.CalendarRepositoryImpl
import nu.veldezo.move.core.feature.general.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal history: the sessions the user took part in, the latest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentActivitiesViewModelTest {

    private val graph = TestGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun pastSessionsOfTheUserLatestFirst() {
        val viewModel = RecentActivitiesViewModel(CalendarRepositoryImpl(graph.api(), graph.database.trackingRepository()))

        val items = viewModel.calendarItems.await { it.isNotEmpty() }

        // 201 comes before 101, so the newer session is first; a null nextPageToken means the
        // whole history came in one page.
        assertEquals(listOf(201, 101), items.map { it.id })
        assertEquals(listOf("Running group", "Yoga in the morning"), items.map { it.activity })
        assertNull(viewModel.nextPageToken)
        // The loading flag must also end false once the items are in.
        viewModel.loading.await { !it }
    }
}
