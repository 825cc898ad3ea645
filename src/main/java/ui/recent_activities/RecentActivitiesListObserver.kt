package ui.recent_activities

import app.activity.model.CalendarItem
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesFragment

/**
 * Replaces the adapter's items with the full list on each emission.
 */
class RecentActivitiesListObserver(private val fragment: RecentActivitiesFragment) :
    (List<CalendarItem>) -> Unit {
    /**
     * Reads nextPageToken on each emission, so the token must be set before the list is emitted.
     */
    override fun invoke(items: List<CalendarItem>) {
        // Shows a loading row while another page can still be fetched
        fragment.adapter.setItemsWithLoading(
            items,
            fragment.viewModel.nextPageToken != null
        )
    }
}
