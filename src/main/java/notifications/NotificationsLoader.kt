/*
 * Refreshes notifications, sending the loading state to loadingFlow and saving the result's next
 * page URL for paging.
 */
package notifications

import app.listeners2.collectResult as collectWith
import nu.veldezo.move.core.feature.notifications.NotificationsViewModel

internal suspend fun NotificationsViewModel.loadNotifications() {
    // Load notifications
    repository.refreshNotifications().collectWith(
        loadingFlow::emit,
        { nextPageUrl = it.nextPage() }
    )
}
