package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.CalendarDayItemsDTO
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

/** The user's calendar: recent and upcoming sessions (kept in personal_calendar) and the schedules. */
interface AccountRepository {

    /** The count latest sessions the user took part in, stored. */
    fun observeAccount(count: Int): Flow<MoveResource<PagedCollection<CalendarItemDTO>>>

    /** The user's next session (404 when there is none), stored. */
    fun getAccountSettings(): Flow<MoveResource<CalendarItemDTO>>

    /**
     * deleteAccount and updateAccountDetails suspend and return nothing: the first deletes the stored
     * next session, the second clears the stored calendar.
     */
    suspend fun deleteAccount()

    /** The schedule page at url. */
    fun updatePassword(url: String): Flow<MoveResource<PagedCollection<CalendarDayItemsDTO>>>

    /** The recent-sessions page at url, stored. */
    fun updateEmail(url: String): Flow<MoveResource<PagedCollection<CalendarItemDTO>>>

    suspend fun updateAccountDetails()

    /**
     * Takes a whole LoadRequest state, not a plain value: it says whose schedule (see LoadRequest).
     */
    fun updateNotificationLoad(calendarConfig: LoadRequest): Flow<MoveResource<PagedCollection<CalendarDayItemsDTO>>>

    /** The stored sessions that have ended (at most 5). */
    fun calendarItemRepository(): Flow<List<CalendarItemDTO>>

    /** The stored next session, or null. */
    val authRepository: Flow<CalendarItemDTO?>
}
