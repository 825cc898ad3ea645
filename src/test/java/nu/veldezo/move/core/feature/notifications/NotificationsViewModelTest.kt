/*
 * Tests NotificationsViewModel on a seed grown to 17 notifications. Creating the view model loads
 * a first page of 15 and sets nextPageUrl. retrievePageCoroutine with that URL adds the remaining
 * 2 and clears nextPageUrl.
 */
package nu.veldezo.move.core.feature.notifications

import app.data.TestGraph
import app.data.repository2.NotificationRepositoryImpl
import kotlinx.coroutines.runBlocking
import notifications.retrievePageCoroutine
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.general.seedWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications list: the first page on opening, the next pages by their link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest {

    /**
     * seedWith copies the first notification until there are 17, giving the copies ids from 1000
     * up.
     */
    private val graph = TestGraph(seedWith("notifications", 17))

    @After
    fun tearDown() = graph.close()

    @Test
    fun firstPageThenTheNext() {
        val viewModel = NotificationsViewModel(NotificationRepositoryImpl(graph.database.notificationRepository(), graph.api()))

        val first = viewModel.notifications.await { it.isNotEmpty() }
        // The first page holds 15.
        assertEquals(15, first.size)
        assertEquals("Welcome", first.first { it.id == 1 }.title)
        assertNotNull(viewModel.nextPageUrl)

        // retrievePageCoroutine suspends, hence runBlocking.
        runBlocking { viewModel.retrievePageCoroutine(viewModel.nextPageUrl!!) }
        // 15 plus the remaining 2 makes 17.
        viewModel.notifications.await { it.size == 17 }
        // No URL is left after the last page.
        assertNull(viewModel.nextPageUrl)
    }
}
