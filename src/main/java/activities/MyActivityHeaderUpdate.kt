/*
 * Renders the my-activity section from the screen state: a header, then the upcoming session row.
 * The pull-to-refresh spinner follows the loading flag.
 */
package activities

import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class MyActivityHeaderUpdate(private val fragment: ActivitiesFragment) : (ActivityScreenState) -> Unit {
    override fun invoke(newState: ActivityScreenState) = with(fragment) {
        calendarAdapter.loggedIn = newState.isLoggedIn

        val items = mutableListOf<Any?>()
        items += ListHeader(
            R.string.activities_my_activity_header,
            newState.upcomingSession?.let { R.string.activities_my_activity_header_action },
        )
        // Null is added too, so the list stays at two rows whether or not a session exists.
        items.add(newState.upcomingSession)
        calendarAdapter.submitList(items)

        binding.srlRefresh.isRefreshing = newState.isLoading
    }
}
