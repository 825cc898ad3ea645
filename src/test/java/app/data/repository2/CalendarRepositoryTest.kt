/*
 * Runs the calendar repository against the stub API and database that TestGraph supplies. It
 * checks that fetched items land in the two stores read through now(), and leave them on deletion
 * or logout. JUnit makes a new test instance per test, so each test gets a fresh graph, closed
 * again in tearDown. Dates are set to UTC before comparing, so a zone change on the way through
 * storage cannot break the equality.
 */
package app.data.repository2

import app.data.TestGraph
import app.data.data
import app.data.now
import app.data.repository.LoadRequest
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The calendar repository: recent and upcoming sessions kept in personal_calendar, and the schedules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarRepositoryTest {

    private val graph = TestGraph()
    private val repository = CalendarRepositoryImpl(graph.api(), graph.database.trackingRepository())

    @After
    fun tearDown() = graph.close()

    @Test
    fun recentSessionsAreStoredAndReadBackAsEnded() {
        val recent = repository.observeAccount(10).data()

        // The ids are compared as a list, so 201 before 101 is part of what is checked.
        assertEquals(listOf(201, 101), recent.items.map { it.id })
        // Compared as sets of UTC-set items, so neither the store's order nor the zone attached to
        // each date can fail the check.
        assertEquals(recent.items.map { it.utc() }.toSet(), repository.calendarItemRepository().now().map { it.utc() }.toSet())
    }

    @Test
    fun upcomingSessionIsStoredUntilDeleted() {
        val upcoming = repository.getAccountSettings().data()

        assertEquals(102, upcoming.id)
        // The fetched item must also be readable from authRepository. deleteAccount then empties
        // that store, as the next assertion shows.
        assertEquals(upcoming.utc(), repository.authRepository.now()?.utc())
        blocking { repository.deleteAccount() }
        assertNull(repository.authRepository.now())
    }

    @Test
    fun logoutClearsTheStoredCalendar() {
        repository.observeAccount(10).data()
        repository.getAccountSettings().data()

        // Both stores were filled just above, so the emptiness checks below prove that
        // updateAccountDetails cleared both of them.
        blocking { repository.updateAccountDetails() }

        assertTrue(repository.calendarItemRepository().now().isEmpty())
        assertNull(repository.authRepository.now())
    }

    @Test
    fun eachScheduleConfigAsksForItsOwnSessions() {
        // Flattens each day's session ids into one list, keeping day order and then session order,
        // so each expected list also pins the ordering.
        fun sessions(config: LoadRequest) = repository.updateNotificationLoad(config).data().items.flatMap { day -> day.sessions.map { it.id } }

        // Each LoadRequest variant, with its number, selects a different result from the stub:
        // Idle yields one session, Progress(2) two, Success(1) three and Failure(2) three.
        assertEquals(listOf(102), sessions(LoadRequest.Idle))
        assertEquals(listOf(202, 203), sessions(LoadRequest.Progress(2)))
        assertEquals(listOf(102, 601, 103), sessions(LoadRequest.Success(1)))
        assertEquals(listOf(301, 302, 401), sessions(LoadRequest.Failure(2)))
    }

    @Test
    fun schedulePageAtALink() {
        // A full link built on the stub's base URL. With per_page=1, page 2 holds one session in
        // one day, hence single().
        val page = repository.updatePassword(graph.stub.url + "activities/1/sessions?per_page=1&page=2").data()

        assertEquals(listOf(103), page.items.single().sessions.map { it.id })
    }

    /** Stored dates come back in UTC. */
    private fun CalendarItemDTO.utc() = copy(startDate = startDate.withZoneSameInstant(ZoneOffset.UTC), endDate = endDate.withZoneSameInstant(ZoneOffset.UTC))

    /**
     * Lets a suspend repository call run inside a plain test body; runBlocking returns only once
     * the call has finished.
     */
    private fun blocking(block: suspend () -> Unit) = runBlocking { block() }
}
