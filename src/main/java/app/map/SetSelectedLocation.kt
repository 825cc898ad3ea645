/*
 * Selects or clears the map's chosen location, storing its id in savedStateHandle and fetching
 * activities for newly chosen locations.
 */
package app.map

import androidx.lifecycle.viewModelScope
import app.activity.model.MapMarkerLocation
import kotlinx.coroutines.launch
import nu.veldezo.move.core.feature.map.MapViewModel

suspend fun MapViewModel.setSelectedLocation(location: MapMarkerLocation?) {
    when (location) {
        // Clearing resets paging and empties the list.
        null -> {
            nextPageToken = null
            savedStateHandle["selected_location_id"] = null
            mutableLocations.value = emptyList()
        }

        else -> {
            // The fetch runs only for a different id with at least one activity, in its own
            // coroutine.
            if (selectedLocationIdFlow.value != location.id && location.activityAmount > 0) {
                viewModelScope.launch {
                    retrieveActivities(location.id)
                }
            }
            savedStateHandle["selected_location_id"] = location.id
        }
    }
}
