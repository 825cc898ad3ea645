/*
 * Loads activity markers inside the visible map bounds and publishes them to the view model as
 * listed activities. The query's distance is cleared, so only the bounds limit the results.
 */
package app.location.filter

import mapper.toListedActivity
import app.listeners2.collectResult
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery

suspend fun retrieveLocationsWithBounds(
    viewModel: nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel, query: ActivityFilterQuery,
    latLngBounds: LatLngBounds
) {
    val updatedQuery = query.copy(
        distance = null
    )
    viewModel.activityRepository.getActivityMarkers(
        updatedQuery,
        latLngBounds
    ).collectResult(onSuccess = { locations ->
        viewModel.locations.value = locations.items.map { it.toListedActivity() }
    })
}
