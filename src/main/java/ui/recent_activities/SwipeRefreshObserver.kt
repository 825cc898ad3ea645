/*
 * Observer that copies each Boolean it receives onto the fragment's swipe-refresh indicator,
 * showing it while true.
 */
package ui.recent_activities

import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesFragment

class SwipeRefreshObserver(private val fragment: RecentActivitiesFragment) :
    (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = isRefreshing
    }
}
