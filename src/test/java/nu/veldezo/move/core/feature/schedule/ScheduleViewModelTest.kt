/*
 * Builds a ScheduleViewModel for each ScheduleType, passed through SavedStateHandle under
 * "scheduleType", and flattens its day groups into the session ids to compare.
 */
package nu.veldezo.move.core.feature.schedule

import androidx.lifecycle.SavedStateHandle
import app.data.TestGraph
import app.data.repository2.CalendarRepositoryImpl
import nu.veldezo.move.core.feature.general.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A schedule lists the coming sessions, day by day, of whatever its type names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleViewModelTest {

    private val graph = TestGraph()

    @After
    fun tearDown() = graph.close()

    private fun sessionIds(type: ScheduleType): List<Int> {
        val viewModel = ScheduleViewModel(SavedStateHandle(mapOf("scheduleType" to type)), CalendarRepositoryImpl(graph.api(), graph.database.trackingRepository()))
        val days = viewModel.items.await { it.isNotEmpty() }
        // Days must arrive in ascending date order; comparing them with a sorted copy checks this
        // for every schedule type.
        assertEquals(days.map { it.date }.sorted(), days.map { it.date })
        return days.flatMap { day -> day.sessions.map { it.id } }
    }

    @Test
    fun personalScheduleHoldsTheUsersComingSessions() {
        // The user's calendar holds only session 102.
        assertEquals(listOf(102), sessionIds(ScheduleType.MyCalendarType))
    }

    @Test
    fun activityScheduleHoldsThatActivitysSessions() {
        // Activity 2 yields sessions 202 and 203, in that order.
        assertEquals(listOf(202, 203), sessionIds(ScheduleType.ActivityType(2, "Running group")))
    }
}
