package app.map

import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.feature.map.MapViewModel

suspend fun MapViewModel.retrieveActivities(activityId: Int) {
    activityRepository.getActivities(
        20,
        query = ActivityFilterQuery(location = activityId),
        null
    ).collectWithLoading(mutableLoading::emit, {
        // Set before the data is published, because the list observer reads nextPageToken to
        // decide loadingNext.
        nextPageToken = it.nextPage()
        mutableLocations.value = it.items
    })
}
