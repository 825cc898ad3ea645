/*
 * Builds the recommended section: with activities, it is a header plus one row holding the whole
 * list. With none, the list is submitted empty, so the whole section, header included, disappears.
 */
package activities

import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class RecommendedHeaderUpdate(private val fragment: ActivitiesFragment) : (List<MoveActivityItem>) -> Unit {
    override fun invoke(activities: List<MoveActivityItem>) = with(fragment) {
        val items = mutableListOf<Any>()
        if (activities.isNotEmpty()) {
            items += ListHeader(
                R.string.activities_recommended_header,
                if (activities.isNotEmpty()) R.string.activities_recommended_header_action else null
            )
            // The whole recommended list is a single row of the adapter
            items.add(activities)
        }
        recommendedAdapter.submitList(items)
    }
}
