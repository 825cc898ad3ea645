package app.recommended.activities

import app.activities.mappers.ActivityMappers
import app.listeners2.add
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel

suspend fun retrieveNextPageActivities(viewModel: RecommendedActivitiesViewModel, pageKey: String) {
    // Appends this page to the list; a null token from it makes the list report no further pages.
    viewModel.activityRepository.getRecommendedNextPage(pageKey).collectResult(onSuccess = { page ->
        viewModel.nextPageToken = page.nextPageToken
        viewModel.activitiesFlow.add(page.content.map { ActivityMappers.fromDto(it) })
    })
}
