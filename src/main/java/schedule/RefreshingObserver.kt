/*
 * Mirrors each received Boolean onto the fragment's swipe-refresh spinner, showing it on true and
 * hiding it on false.
 */
package schedule

import nu.veldezo.move.core.feature.schedule.ScheduleFragment

class RefreshingObserver(private val fragment: ScheduleFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with(fragment.binding) {
            swipeRefresh.isRefreshing = it
        }
    }
}
