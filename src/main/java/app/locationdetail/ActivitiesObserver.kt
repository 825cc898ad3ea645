/*
 * Acts as a callback that passes each list of activities it receives straight to the fragment's
 * emptyStateAdapter.
 */
package app.locationdetail

import app.activity.model.ListedActivity as Model
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment

class ActivitiesObserver(private val fragment: LocationDetailFragment) :
    (List<Model>) -> Unit {
    override fun invoke(activities: List<Model>) {
        fragment.emptyStateAdapter.submitItems(activities)
    }
}
