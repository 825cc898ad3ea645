package app.recommended.activities

import app.activities.mappers.ActivityMappers
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel

suspend fun retrieveAllActivities(viewModel: RecommendedActivitiesViewModel) {
    // Replaces the whole activity list, unlike the next-page load, and stores the token for
    // paging.
    viewModel.activityRepository.getRecommended(10).collectResult(onSuccess = { page ->
        viewModel.nextPageToken = page.nextPageToken
        viewModel.activitiesFlow.value = page.content.map { ActivityMappers.fromDto(it) }
    })
}
