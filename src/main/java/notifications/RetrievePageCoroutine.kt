/*
 * Asks the view model's repository for a page matching the query and, on success, stores the
 * result's next-page value in nextPageUrl.
 */
package notifications

import nu.veldezo.move.core.feature.notifications.NotificationsViewModel
import app.listeners2.collectResult as collectSuccess

suspend fun NotificationsViewModel.retrievePageCoroutine(query: String) {
    repository
        .retrievePage(query)
        .collectSuccess(onSuccess = { collection ->
            nextPageUrl = collection.nextPage()
        })
}
