/*
 * Copies a refreshing flag onto the fragment's swipe-to-refresh spinner; the fragment's binding
 * must exist when this runs.
 */
package notifications

import nu.veldezo.move.core.feature.notifications.NotificationsFragment

class SwipeRefreshObserver(private val fragment: NotificationsFragment) : (Boolean) -> Unit {
    override operator fun invoke(isRefreshing: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = isRefreshing
    }
}
