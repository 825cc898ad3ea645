/*
 * Fetches activities matching a filter, routing loading states to loading and each successful page
 * to processActivityPage.
 */
package search.activities.work

import app.listeners2.collectResult as collectPages
import mapping.toActivityFilterQuery
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel

suspend fun SearchActivitiesViewModel.RefreshActivitiesCoroutine(filter: MoveActivityFilter) {
    // Passes true to processActivityPage, unlike the next-page path, which passes false.
    activityRepository.getActivities(
        10,
        filter.toActivityFilterQuery(),
        null,
    ).collectPages(loading::emit, onSuccess = { collection ->
        processActivityPage(collection, true)
    })
}
