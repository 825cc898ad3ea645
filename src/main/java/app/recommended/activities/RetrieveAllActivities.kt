/*
 * Fetches the first page of activity routes and, only on success, stores its next page token and
 * replaces the activity list with the mapped items.
 */
package app.recommended.activities

import mapper.toListedActivity
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel

suspend fun retrieveAllActivities(viewModel: RecommendedActivitiesViewModel) {
    viewModel.activityRepository.getActivityRoutes(10).collectResult(onSuccess = { page ->
        viewModel.nextPageToken = page.nextPage()
        viewModel.activitiesFlow.value = page.items.map { it.toListedActivity() }
    })
}
