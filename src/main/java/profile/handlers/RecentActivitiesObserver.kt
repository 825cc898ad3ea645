/*
 * Shows recent activities in the adapter with nulls removed and ends the adapter's loading state.
 */
package profile.handlers

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment

class RecentActivitiesObserver(val fragment: LoggedInProfileFragment) : (List<Any?>) -> Unit {
    override fun invoke(recents: List<Any?>) {
        // Visibility uses the unfiltered list, so a list that holds only nulls still shows the
        // show-all view.
        fragment.binding.profileRecentShowAll.isVisible = recents.isNotEmpty()
        fragment.recentAdapter.setItemsWithLoading(recents.filterNotNull(), loading = false)
    }
}
