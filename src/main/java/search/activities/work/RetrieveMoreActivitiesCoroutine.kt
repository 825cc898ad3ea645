/*
 * Fetches the activity page at nextPageUrl, emitting no loading states and passing each successful
 * page to processActivityPage with false.
 */
package search.activities.work

import app.listeners2.collectResult as collectPages
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel

suspend fun SearchActivitiesViewModel.RetrieveMoreActivitiesCoroutine(nextPageUrl: String) {
    activityRepository.searchActivities(nextPageUrl)
        .collectPages(onSuccess = { collection ->
            processActivityPage(collection, false)
        })
}
