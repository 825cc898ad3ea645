package app.map

import app.listeners2.ListenerHelper
import nu.veldezo.move.core.feature.map.MapViewModel

/**
 * Each page replaces selectedLocation with its token and puts its locations ahead of the current
 * ones.
 */
suspend fun MapViewModel.retrieveNextPage(id: String) {
    ListenerHelper.collect(
        flow = activityRepository.getPage(id),
    ) { (nextToken, locations) ->
        selectedLocation = nextToken
        mutableLocations.value = locations + mutableLocations.value
    }
}
