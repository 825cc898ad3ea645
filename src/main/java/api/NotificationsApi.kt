/*
 * Fetches notifications page by page: a first request sized by perPage, then each later page by
 * its URL.
 */
package api

import nu.veldezo.move.core.data.model.dto.NotificationDTO
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Notifications sent to the app's users, the newest first. */
interface NotificationsApi {

    @GET("notifications")
    suspend fun getNotifications(@Query("per_page") perPage: Int): PagedCollection<NotificationDTO>

    @GET
    suspend fun getNotificationsPage(@Url url: String): PagedCollection<NotificationDTO>
}
