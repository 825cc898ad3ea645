/*
 * Declares notification storage: watch the list, which may be null rather than empty, save a list,
 * or clear it.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.NotificationDTO

interface NotificationRepository {
	fun observeNotifications(): Flow<List<NotificationDTO>?>

	suspend fun saveNotifications(notifications: List<NotificationDTO>)

	suspend fun clearNotifications()
}
