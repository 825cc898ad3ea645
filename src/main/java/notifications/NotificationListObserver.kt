/*
 * Submits each notification list to the fragment's adapter, adding a "LOADING" marker row, shown
 * as a loading indicator, while the view model has a next page URL.
 */
package notifications

import nu.veldezo.move.core.feature.notifications.NotificationsFragment

class NotificationListObserver(private val fragment: NotificationsFragment) : (List<Any>) -> Unit {
    override operator fun invoke(notifications: List<Any>) {
        val adapter = fragment.adapter

        // Replace notifications list
        val hasNextPage = fragment.viewModel.nextPageUrl != null

        adapter.submitList(
            buildList {
                addAll(notifications)
                // An empty list gets no marker row, so no next-page load can start from it.
                if (notifications.isNotEmpty() && hasNextPage) add("LOADING")
            }
        )
    }
}
