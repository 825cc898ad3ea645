package api

import nu.veldezo.move.core.data.model.dto.CalendarDayItemsDTO
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The signed-in user's calendar and the session schedules. A schedule is paged by day: each item
 * is one date with its sessions.
 */
interface CalendarApi {

    /** Sessions the user took part in, the latest first. */
    @GET("calendar/recent")
    suspend fun getRecent(@Query("per_page") perPage: Int): PagedCollection<CalendarItemDTO>

    /** The user's next subscribed session; 404 when there is none. */
    @Enveloped
    @GET("calendar/upcoming")
    suspend fun retrieveUpcoming(): CalendarItemDTO

    @GET
    suspend fun retrieveRecentByUrl(@Url url: String): PagedCollection<CalendarItemDTO>

    @GET
    suspend fun retrieveSessionsByUrl(@Url url: String): PagedCollection<CalendarDayItemsDTO>

    /** The user's own schedule: upcoming subscribed sessions. */
    @GET("calendar")
    suspend fun retrieveSessions(): PagedCollection<CalendarDayItemsDTO>

    /** The schedule of one activity. */
    @GET("activities/{id}/sessions")
    suspend fun retrieveSessionsPageRefresh(@Path("id") activityId: Int): PagedCollection<CalendarDayItemsDTO>

    /** The schedule of one location. */
    @GET("locations/{id}/sessions")
    suspend fun retrieveSessionsPage(@Path("id") locationId: Int): PagedCollection<CalendarDayItemsDTO>

    /** The schedule of one organisation. */
    @GET("organisations/{id}/sessions")
    suspend fun retrieveSessionsPageFailed(@Path("id") organisationId: Int): PagedCollection<CalendarDayItemsDTO>
}
