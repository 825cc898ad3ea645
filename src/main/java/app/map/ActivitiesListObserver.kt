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
        // checkFirst is true only while the view model has a selected location.
        fragment.adapter.submitItems(
            newItems = activities,
            loadingNext = fragment.mapViewModel.selectedLocation != null
        )
    }
}
