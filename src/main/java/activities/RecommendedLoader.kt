package activities

import app.listeners2.collectResult as collectWith
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

/**
 * Fetches up to five recommended activities, emitting the loading state to isLoading.
 */
internal suspend fun ActivitiesViewModel.loadRecommended() {
    // Requests at most five items and forwards the loading state to isLoading.
    activityRepository.getActivityRoutes(5)
        .collectWith(isLoading::emit)
}
