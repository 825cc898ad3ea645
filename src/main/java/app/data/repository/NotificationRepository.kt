package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.NotificationDTO
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

interface NotificationRepository {

    fun observeNotifications(): Flow<List<NotificationDTO>?>

    /** Fetches the first page and replaces the stored notifications with it. */
    fun refreshNotifications(): Flow<MoveResource<PagedCollection<NotificationDTO>>>

    /** Fetches the page at url and adds it to the stored notifications. */
    fun retrievePage(url: String): Flow<MoveResource<PagedCollection<NotificationDTO>>>
}
