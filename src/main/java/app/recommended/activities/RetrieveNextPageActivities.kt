/*
 * Fetches the page named by pageKey and, only on success, stores the token of the page after it.
 */
package app.recommended.activities

import mapper.toListedActivity
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel

suspend fun retrieveNextPageActivities(viewModel: RecommendedActivitiesViewModel, pageKey: String) {
    viewModel.activityRepository.getRecommendedNextPage(pageKey).collectResult(onSuccess = { page ->
        viewModel.nextPageToken = page.nextPage()
        viewModel.activitiesFlow.value += page.items.map { it.toListedActivity() }
    })
}
