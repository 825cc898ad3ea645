package app.map

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.map.MapViewModel

/**
 * Each page replaces nextPageToken with its token and is appended after the current
 * ones.
 */
suspend fun MapViewModel.retrieveNextPage(id: String) {
    activityRepository.searchActivities(id).collectResult(onSuccess = { page ->
        nextPageToken = page.nextPage()
        mutableLocations.value = mutableLocations.value + page.items
    })
}
