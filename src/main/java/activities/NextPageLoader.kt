package activities

import app.listeners2.collectResult as collectWith
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

/**
 * Fetches the page for the given token and passes each result to processPage.
 */
internal suspend fun ActivitiesViewModel.loadNextPage(pageToken: String) {
    // Each page fetched by token goes to processPage with false; loading state and errors are not
    // handled here.
    activityRepository.searchActivities(pageToken)
        .collectWith(onSuccess = { activities ->
            appendActivities(activities, false)
        })
}
