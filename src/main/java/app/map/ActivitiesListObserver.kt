package app.map

import androidx.core.view.isVisible
import app.activity.model.ListedActivity
import nu.veldezo.move.core.feature.map.MapFragment

class ActivitiesListObserver(
    private val fragment: MapFragment
) : (List<ListedActivity>) -> Unit {
    override fun invoke(activities: List<ListedActivity>) {
        // An empty result hides the list completely.
        fragment.binding.rvActivities.isVisible = activities.isNotEmpty()
        // loadingNext is true only while the view model has a next page token.
        fragment.adapter.submitItems(
            newItems = activities,
            loadingNext = fragment.mapViewModel.nextPageToken != null
        )
    }
}
