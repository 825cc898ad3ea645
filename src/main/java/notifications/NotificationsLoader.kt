package notifications

import listeners.collectWith
import nu.veldezo.move.core.feature.notifications.NotificationsViewModel

/**
 * Saves nextPageUrl, which decides whether the list shows a loading row.
 */
internal suspend fun NotificationsViewModel.loadNotifications() {
    // Load notifications
    repository.getNotifications().collectWith(
        loadingFlow::emit,
        { nextPageUrl = it.nextPageUrl }
    )
}
